/*
 * Hosts SDK fragments in a single container activity. On creation it inflates the base layout,
 * registers itself with UiManager, then asks UiManager to show the fragment named by the launching
 * intent's fragment_tag extra, passing all extras along. On destroy it resets the session flags.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.platform.UiManager;

public class ActivityBase extends Activity {
	private Context context;
	private FrameLayout container;

	public void hideContainer() {
		if (container != null) {
			container.setVisibility(View.GONE);
		}
	}

	public void showContainer() {
		if (container != null) {
			container.setVisibility(View.VISIBLE);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(SDKResources.layout.qiqu_activity_base);
		context = this;
		container = (FrameLayout) findViewById(SDKResources.id.qiqu_fragment_container);
		UiManager.setActivity(context);
    	// The launching intent must carry extras, at least fragment_tag, because getExtras returns
    	// null when there are none.
    	Bundle data = getIntent().getExtras();
		UiManager.showFragment( data.getString("fragment_tag"), data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SdkSession.resetFlags();
	}
}
