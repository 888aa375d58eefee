/*
 * Shows the payment page in a WebView inside a fragment that also has a back button. onCreateView
 * inflates the layout and configures the WebView. The configuration enables JavaScript, exposes a
 * bridge object named jsObj, and attaches listeners for downloads, keys, navigation and progress.
 * It then hands the view to PayApi to submit the payment. The back button ends the payment flow
 * through UiManager with a result code, and PayChromeClient reads and writes the loading flag
 * shared with this fragment.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.api.PayApi;
import com.cyvatix.sdk.inner.platform.UiManager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FragmentPay extends Fragment implements View.OnClickListener {

	/**
	 * Package-visible so that PayChromeClient can show the loading dialog once per load and clear
	 * it once progress reaches 90.
	 */
	boolean loading = false;

	private boolean payFinished = false;

	private PayApi payHelper = new PayApi();

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static FragmentPay newInstance(Bundle args) {
		FragmentPay fragment = new FragmentPay();
		if (args != null)
			fragment.setArguments(args);
		return fragment;
	}

	private ImageButton backButton;

	private WebView webView;

	@SuppressWarnings("deprecation")
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void configureWebView(WebView pView) {
		pView.getSettings().setJavaScriptEnabled(true);
		pView.setBackgroundColor(Color.TRANSPARENT);
		pView.requestFocus();
		pView.setVerticalScrollBarEnabled(true);
		pView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		pView.setVisibility(View.VISIBLE);

		pView.getSettings().setUseWideViewPort(true);// 讲内容自动调整到view的大小
		pView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存

		pView.getSettings().setSupportZoom(true);// 支持缩放
		pView.getSettings().setLoadWithOverviewMode(true);// 自适应屏幕
		pView.getSettings().setJavaScriptEnabled(true);
		pView.getSettings().setAllowContentAccess(true);
		pView.getSettings().setAllowFileAccess(true);

		pView.addJavascriptInterface(createJsBridge(pView), "jsObj");

		pView.setDownloadListener(new PayDownloadListener(this, pView));
		pView.setOnKeyListener(new PayKeyListener(this, pView));

		pView.setWebViewClient(new PayWebViewClient(this, pView));
		pView.setWebChromeClient(new PayChromeClient(this));

	}

	private Object createJsBridge(WebView pWebView) {
		return new PayBridge(this);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			if (payFinished) {
				UiManager.finishPay(0);
			} else {
				UiManager.finishPay(-152);
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(SDKResources.layout.qiqu_pay, container, false);
		backButton = (ImageButton) rootView.findViewById(SDKResources.id.qiqu_pay_goback_btn);
		backButton.setOnClickListener(this);
		webView = (WebView) rootView.findViewById(SDKResources.id.qiqu_pay_webview);
		// Configured before submitPay so that the clients and the jsObj interface are in place
		// when the payment page starts loading.
		configureWebView(webView);
		// Reset on every view creation, so the back button reports -152 rather than 0 until the
		// flag is set.
		payFinished = false;
		payHelper.submitPay(webView);
		return rootView;
	}
}
