/*
 * Posts a softphone number to a verifySoftphone endpoint under baseUrl and reports through a
 * SoftPhoneChecker whether the server lists it as invalid. One shared instance, from getInstance,
 * wraps each doRequest call in a CheckRunnable. Its single worker thread runs these one at a time
 * in submission order. setBaseUrl must be called before requests run. The path is appended to
 * baseUrl with no separator, and a null baseUrl ends in onError with a URL error. Each run closes
 * the previous connection, held in the shared connection field, before opening its own.
 */
package com.huawei.gd.lib_esdk.util;

import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.model.EsdkSoftphoneReq;
import com.huawei.gd.lib_esdk.model.EsdkSoftphoneResp;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具包，可以请求后台校验是否为不合法的软电话
 */
public class RequestUtil {
    /**
     * Holds the most recent connection. Only the worker thread writes it, and each run disconnects
     * the previous one before replacing it.
     */
    private HttpURLConnection connection;

    /**
     * A single worker thread, so runs never overlap and start in the order doRequest queued them.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Read by each run as it builds the URL, so a change affects every run that has not yet
     * started.
     */
    private String baseUrl;

    private RequestUtil() {
    }

    /**
     * Returns true only when the header has retCode, errorNo and errorMsg, resp.isOK() holds, the
     * body has "inValidsoftphones", and softphone is not an element of that array (a value that is
     * not an array is matched against the body's JSON text). With body
     * {"inValidsoftphones":["1001"]}, "1002" and "100" give true, while "1001" gives false. A
     * parse error gives false.
     */
    private static boolean isSoftphoneValid(String softphone, String json) {
        boolean isSoftphoneValid = false;
        EsdkSoftphoneResp resp = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("header")) {
                JSONObject header = jsonObject.getJSONObject("header");
                if (header.has("retCode") && header.has("errorNo") && header.has("errorMsg")) {
                    resp = new EsdkSoftphoneResp(header.getString("retCode"),
                            header.getString("errorNo"), header.getString("errorMsg"));
                }
                if (resp != null && resp.isOK() && jsonObject.has("body")) {
                    JSONObject body = jsonObject.getJSONObject("body");
                    if (body.has("inValidsoftphones")) {
                        JSONArray invalids = body.optJSONArray("inValidsoftphones");
                        if (invalids == null) {
                            isSoftphoneValid = !body.toString().contains(softphone);
                        } else {
                            isSoftphoneValid = true;
                            for (int i = 0; i < invalids.length(); i++) {
                                if (softphone.equals(invalids.optString(i))) {
                                    isSoftphoneValid = false;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSoftphoneValid;
    }

    /**
     * The JVM initializes RequestUtilHolder once, on first use, so every call returns the same
     * instance.
     */
    public static RequestUtil getInstance() {
        return RequestUtilHolder.instance;
    }

    /**
     * 创建线程去进行网络请求
     *
     * @param softphone 软电话
     */
    public void doRequest(String softphone, SoftPhoneChecker checker) {
        // Each run keeps the checker passed with its own call. Callbacks run on the worker
        // thread, not on the caller's thread.
        executor.execute(new CheckRunnable(softphone, checker));
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 查询电话号码是否合法的结果回调
     */
    public interface SoftPhoneChecker {
        void onChecked();

        void onFailed();

        void onError(String errorMsg);
    }

    /**
     * An inner class, so each run reads the enclosing instance's baseUrl and connection fields.
     */
    public class CheckRunnable implements Runnable {
        private String softPhone;

        private final SoftPhoneChecker softPhoneChecker;

        CheckRunnable(String softPhone, SoftPhoneChecker softPhoneChecker) {
            this.softPhone = softPhone;
            this.softPhoneChecker = softPhoneChecker;
        }

        @Override
        public void run() {
            if (connection != null) {
                connection.disconnect();
            }
            // A null or empty number ends the run with no callback at all, after the previous
            // connection has been closed.
            if (softPhone == null || softPhone.length() <= 0) {
                return;
            }
            try {
                URL url = new URL(baseUrl + "app/aicc/gateway/v1/user/verifySoftphone");
                connection = (HttpURLConnection) url.openConnection();
                //发送POST请求
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Accept", "application/json, text/plain, */*");
                connection.setRequestProperty("Connection", "keep-alive");
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                connection.setRequestProperty("lang", "zh");
                connection.setUseCaches(false);
                connection.setConnectTimeout(30 * 1000);
                connection.setReadTimeout(30 * 1000);
                // The connection is opened before the request body is built. The body is then
                // written through getOutputStream.
                connection.connect();
                // The JSON body is built from the app key, the number, and the uuid stored in
                // ConfigUtil.
                String requestContent = new EsdkSoftphoneReq(EsdkManager.getInstance().getAppKey(),
                        softPhone, ConfigUtil.getInstance().getString("uuid")).getString();
                //DataOutputStream流
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                //将参数输出到服务器
                out.write(requestContent.getBytes("UTF-8"));
                //输出完成后刷新并关闭流
                out.flush();
                out.close();
                // Only status 200 reads the response. Its lines are joined with no separator
                // before parsing, and a body that fails to parse ends in onFailed. Any other
                // status goes to onError with the server's status message.
                if (200 == connection.getResponseCode()) {
                    StringBuilder response = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String l;
                    while ((l = bufferedReader.readLine()) != null) {
                        response.append(l);
                    }
                    bufferedReader.close();

                    if (isSoftphoneValid(softPhone, response.toString())) {
                        softPhoneChecker.onChecked();
                    } else {
                        softPhoneChecker.onFailed();
                    }
                } else {
                    softPhoneChecker.onError(connection.getResponseMessage());
                }
                connection.disconnect();
            } catch (MalformedURLException e) {
                // MalformedURLException is itself an IOException and is caught first. Both
                // branches pass only the exception message to onError, which may be null.
                softPhoneChecker.onError(e.getMessage());
            } catch (IOException e) {
                softPhoneChecker.onError(e.getMessage());
            }
        }
    }

    private static final class RequestUtilHolder {
        private static final RequestUtil instance = new RequestUtil();
    }
}
