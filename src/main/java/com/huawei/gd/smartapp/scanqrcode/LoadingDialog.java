/*
 * Shows a modal dialog that cannot be cancelled, with a spinner and a scanning message over a
 * dimmed screen. The constructor builds the Dialog and its content view once. show and dismiss
 * only toggle that same dialog, so one instance can be shown and hidden many times.
 */
package com.huawei.gd.smartapp.scanqrcode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.util.ScreenMetrics;

/*
 * 功能描述：二维码解码等待加载弹框
 */
public class LoadingDialog
{
    private LoadingView loadingView;
    private Dialog dialog;
    
    //构造函数
    public LoadingDialog(Context context)
    {
        setupDialog(context);
    }
    
    //设置对话框
    private void setupDialog(Context context)
    {
        loadingView = new LoadingView(context);
        dialog = new Dialog(context, R.style.NormalDialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims the content behind the dialog to 0.7; the window's dim amount runs from 0 (none) to
        // 1 (fully dark).
        layoutParams.dimAmount = 0.7f;
        window.setAttributes(layoutParams);
        dialog.setContentView(loadingView);
        // Neither the back key nor a tap outside closes it, so whoever shows it must call dismiss
        // when the decode ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
    
    //显示
    public void show()
    {
        // The isShowing check keeps a second show call from doing anything while the dialog is
        // already visible.
        if (dialog != null && !dialog.isShowing())
        {
            dialog.show();
        }
    }
    
    //关闭
    public void dismiss()
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }
    
    //私有类:加载UI
    private class LoadingView extends FrameLayout
    {
        private ProgressBar progressBar;
        private TextView messageText;
        
        public LoadingView(Context context)
        {
            super(context);
            buildLayout(context);
        }
        
        /**
         * Builds a white rounded square with the spinner near its top and the message below. Every
         * pixel size goes through ScreenMetrics.scale.
         */
        private void buildLayout(Context context)
        {
        	//圆角矩形框
            int dialogSize = ScreenMetrics.scale(200);
            // The spinner's side is the box side minus scale(80). If scale returned its input,
            // that would be 200 - 80 = 120.
            int borderWidth = dialogSize - ScreenMetrics.scale(80);
            float radius = ScreenMetrics.scale(10);
            GradientDrawable dialogBackground = new GradientDrawable();
            dialogBackground.setColor(0xFFFFFFFF);
            // Eight values because the radii are given as an x/y pair for each of the four
            // corners.
            dialogBackground.setCornerRadii(new float[] {radius, radius, radius, radius, radius, radius, radius, radius});
            LayoutParams layoutParams = new LayoutParams(dialogSize, dialogSize);
            
            LinearLayout rootLayout = new LinearLayout(context);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setBackgroundDrawable(dialogBackground);
            rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(rootLayout, layoutParams);
            
            // 加载转圈
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(borderWidth, borderWidth);
            // A quarter of the height the spinner leaves free goes above it. With the example
            // sizes, (200 - 120) / 4 = 20.
            int topSpace = (dialogSize - borderWidth) / 4;
            progressParams.topMargin = topSpace;
            progressBar = new ProgressBar(context);
            rootLayout.addView(progressBar, progressParams);
            
            // Text: Scanning...
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int topMargin = ScreenMetrics.scale(10);
            textParams.topMargin = topMargin;
            messageText = new TextView(context);
            int textColor = 0xff333333;
            messageText.setTextColor(textColor);
            // The text is read from a string resource, so it follows the device locale.
            String loadingText = getResources().getString(R.string.scanning_text);
            messageText.setText(loadingText);
            // The size is in sp, so it scales with the user's font-size setting.
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rootLayout.addView(messageText, textParams);
        }
    }
}
