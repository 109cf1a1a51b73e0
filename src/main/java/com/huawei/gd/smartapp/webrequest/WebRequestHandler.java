/*
 * Turns a JSON request from the web page into an HTTP call and reports the outcome back to the
 * page. handleRequest parses the request, and every result is wrapped in a WebResponseBean: a
 * response, a network failure or a rejected timeout flag. The bean is serialized to JSON and
 * passed through IWebView.loadCallback to the page function named by the request's complete field.
 */
package com.huawei.gd.smartapp.webrequest;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.gd.smartapp.http.HttpRequest;
import com.huawei.gd.smartapp.http.bean.WebRequestBean;
import com.huawei.gd.smartapp.http.bean.WebResponseBean;
import com.huawei.gd.smartapp.web.IWebView;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WebRequestHandler {
	//LogOutput
	private String tag = getClass().getSimpleName();

	private Context context;
	private IWebView webView;
	private Gson gson;
	/**
	 * Replaced on every handleRequest call, and each callback captures its own requestBean.
	 */
	private Callback callback;

	public WebRequestHandler(Context context, IWebView webView) {
		this.context = context;
		this.webView = webView;
		gson=new Gson();
	}

	public void handleRequest(String str, String timeOut) {
		Log.d(tag, str);
		final WebRequestBean requestBean = gson.fromJson(str, WebRequestBean.class);
		callback=new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Network failures report code 400 with the exception message and an empty map as
				// the body.
				WebResponseBean responseBean=new WebResponseBean();
				responseBean.getHeader().setCode(400);
				responseBean.getHeader().setMessage(e.getMessage());
				responseBean.setBody(gson.fromJson("{}", HashMap.class));
				String str=gson.toJson(responseBean);
				webView.loadCallback(requestBean.getComplete(),str);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String str=gson.toJson(parseResponse(response));
				webView.loadCallback(requestBean.getComplete(),str);
			}
		};
		// Only "0" or "1" are accepted for timeOut. Anything else, including an empty string, is
		// answered at once with code 400, and no HTTP call is made.
		if(timeOut.length()==0 || (!timeOut.equals("0") && !timeOut.equals("1"))){
			WebResponseBean responseBean=new WebResponseBean();
			responseBean.getHeader().setCode(400);
			responseBean.getHeader().setMessage("TimeOut参数异常");
			responseBean.setBody(gson.fromJson("{}", HashMap.class));
			String responseStr=gson.toJson(responseBean);
			webView.loadCallback(requestBean.getComplete(),responseStr);
		}else {
			HttpRequest.doRequest(requestBean, callback,timeOut);
		}
	}

	private WebResponseBean parseResponse(Response response) throws IOException {
		WebResponseBean responseBean=new WebResponseBean();
		responseBean.getHeader().setCode(response.code());
		responseBean.getHeader().setMessage(response.message());
		String string=null;
		if(response.body()!=null) {
			string = response.body().string();
		}else {
			string ="";
		}
		// only JSON objects are passed on as body
		if(string.length()!=0 && !string.startsWith("{")){
			string="";
		}
		responseBean.setBody(gson.fromJson(string, HashMap.class));
		return responseBean;
	}
}
