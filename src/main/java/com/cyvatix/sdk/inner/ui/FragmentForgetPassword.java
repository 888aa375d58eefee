/*
 * Shows the password-recovery screen: two text views in which a phone number and a web address,
 * taken from string resources, become tappable colored links, plus a button that returns to the
 * login dialog. onCreateView binds the views and reads the optional login_account argument into
 * account, which ForgetPasswordClickListener reads back. It then attaches that listener and builds
 * the links.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKResources;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FragmentForgetPassword extends Fragment {

	private TextView phoneText;
	private TextView webText;
	private Button knowButton;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initLinks() {
		String phoneTips = getString(SDKResources.string.qiqu_find_password_1);
		String webTips = getString(SDKResources.string.qiqu_find_password_2);
		String phoneUrl = getString(SDKResources.string.qiqu_find_password_tel);
		String webUrl = getString(SDKResources.string.qiqu_find_password_web);

		SpannableString ssPhone = new SpannableString(phoneTips);
		SpannableString ssWeb = new SpannableString(webTips);

		// indexOf returns -1 when the sentence resource does not contain the number resource, and
		// setSpan then throws for the negative start, so the two resources must stay consistent.
		int index = phoneTips.indexOf(phoneUrl);
		ssPhone.setSpan(new URLSpan("tel:" + phoneUrl), index, index + phoneUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssPhone.setSpan(new ForegroundColorSpan(Color.rgb(0xf6, 0xa8, 0x88)), index, index + phoneUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneText.setText(ssPhone);

		index = webTips.indexOf(webUrl);
		ssWeb.setSpan(new URLSpan("http://" + webUrl), index, index + webUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssWeb.setSpan(new ForegroundColorSpan(Color.rgb(0xf6, 0xa8, 0x88)), index, index + webUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		webText.setText(ssWeb);

		// LinkMovementMethod makes the URLSpans respond to taps; without it the text is colored
		// but cannot be clicked.
		phoneText.setMovementMethod(LinkMovementMethod.getInstance());
		webText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	String account;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater,  final ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(SDKResources.layout.qiqu_forget_password, container, false);
		this.phoneText = (TextView) rootView.findViewById(SDKResources.id.qiqu_forget_method1);
		this.webText = (TextView) rootView.findViewById(SDKResources.id.qiqu_forget_method2);
		this.knowButton = (Button) rootView.findViewById(SDKResources.id.qiqu_forget_iknow_btn);

		if (getArguments() != null) { 
			account = getArguments().getString("login_account");
		}

		knowButton.setOnClickListener(new ForgetPasswordClickListener(this));

		// Runs after the views are bound, since initLinks writes into phoneText and webText.
		initLinks();

		return rootView;
	}
}
