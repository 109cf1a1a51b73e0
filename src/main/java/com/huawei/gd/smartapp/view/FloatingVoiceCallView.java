/*
 * A round floating badge for a voice call, drawn the same way as the video badge above. A Drawable
 * paints a tinted disc with a white inner disc, leaving a ring, and a centred column holds a
 * square icon above a running duration. setStartTime seeds a seconds counter from milliseconds and
 * posts a main-thread task. That task ticks once per second and rewrites the label until
 * onDetachedFromWindow removes it. getDuration reports the counter back in milliseconds.
 */
package com.huawei.gd.smartapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.util.ScreenUtil;

/*
音频通话悬浮窗口:绘制音频悬浮窗子视图
 */
public class FloatingVoiceCallView extends FrameLayout
{
    private Paint outerPaint;//外部画笔
    private Paint innerPaint;//内部画笔
    private int backgroundColor;
    private int innerColor;
    private float ringWidth;
    private float radius;
    private ImageView iconView;
    private TextView timerText;
    /**
     * The seconds shown so far. It is changed only on the main thread, by setStartTime and the
     * tick task.
     */
    private int elapsedSeconds;
    private Handler handler = new Handler(Looper.getMainLooper());
    
    public FloatingVoiceCallView(Context context)
    {
        super(context);
        init(context);
    }
    
    private void init(Context context)
    {
        backgroundColor = 0x2909D64D;//背景
        innerColor = 0xFFFFFFFF;//内部的颜色
        ringWidth = ScreenUtil.dpToPx(5);//圈的宽度
        //抗锯齿画笔
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL);//实心
        outerPaint.setColor(backgroundColor);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(innerColor);
        
        setBackground(backgroundDrawable);//设置背景
        buildLayout(context);
    }
    //布局Linear
    private void buildLayout(Context context)
    {
        // The icon is square, 28 dp on each side, converted to pixels for the current density.
        int iconSize = ScreenUtil.dpToPx(28);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;//gravity = 17 center
        
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);//设置Linear布局为竖直状态
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);//水平居中
        addView(rootLayout, layoutParams);
        
        //Icon
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.icon_call);
        rootLayout.addView(iconView, iconParams);
        
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        
        int textMarginTop = ScreenUtil.dpToPx(1);
        textParams.topMargin = textMarginTop;
        timerText = new TextView(context);
        int textColor = 0xFF333333;
        timerText.setTextColor(textColor);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);//设置字体大小为12sp
        rootLayout.addView(timerText, textParams);
    }
    //设置图标
    public void setIcon(int drawableRes)
    {
        iconView.setImageResource(drawableRes);
        postInvalidate();
    }
    //设置开始时间并启动计时
    public void setStartTime(long startTime)
    {
        // The remainder is truncated: 3599999 ms gives 3599 s.
        elapsedSeconds = (int) (startTime / 1000);//毫秒转秒
        // No earlier post is removed here, so each extra call adds another tick chain that also
        // counts up every second. Call it once per attachment.
        handler.post(timerTask);
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Removes every pending tick, which ends all the chains started by setStartTime.
        handler.removeCallbacks(timerTask);
        super.onDetachedFromWindow();
    }
    //定时任务：每次+1
    private Runnable timerTask = new Runnable()
    {
        @Override
        public void run()
        {
            // The count goes up before it is shown, so a start of 0 first displays 00:01.
            elapsedSeconds += 1;
            timerText.setText(formatDuration(elapsedSeconds));//显示时间通话秒数
            handler.postDelayed(timerTask, 1000);
        }
    };
    //60进制秒转hh:mm:ss
    private String formatDuration(int seconds)
    {
        StringBuilder builder = new StringBuilder();//线程不安全
        // Splits the count into hours, minutes and seconds: 3725 gives 1, 2 and 5.
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = (seconds % 3600) % 60;
        
        if (hour != 0)
        {
            // Padding applies only to hours 1 to 9. With zero hours the hour part is left out, so
            // 59 gives 00:59.
            if (hour > 0 && hour < 10)/*根据情况补0*/
            {
                builder.append("0").append(hour).append(":");/*1.流的连接*/
            }
            else
            {
                builder.append(hour).append(":");
            }
        }
        if (minute < 10)
        {
            builder.append("0").append(minute).append(":");
        }
        else
        {
            builder.append(minute).append(":");
        }
        if (second < 10)
        {
            builder.append("0").append(second);
        }
        else
        {
            builder.append(second);
        }
        return builder.toString();//2.toString()
    }
    //返回秒换成的毫秒
    public String getDuration()
    {
        // Seconds times 1000, as decimal text: 90 returns "90000".
        String duration = Integer.toString(1000 * elapsedSeconds);
        return duration;
    }
    //重写Drawable： 绘制背景
    
    private Drawable backgroundDrawable = new Drawable()
    {
        @Override
        public void draw(Canvas canvas)
        {
            // A width of 100 gives radius 50, centred at (50, 50). The height is not consulted, so
            // the view is meant to be square.
            radius = getWidth() >> 1;/*整数除以2*/
            canvas.drawCircle(radius, radius, radius, outerPaint);//画圆环

            // Drawn after the outer disc, so only a ring of ringWidth in the background colour
            // stays visible.
            canvas.drawCircle(radius, radius, radius - ringWidth, innerPaint);//圆(去除圆环宽度)
        }
        @Override
        public void setAlpha(int alpha)
        {
        }
        @Override
        public void setColorFilter(ColorFilter colorFilter)
        {
        }
        @Override
        public int getOpacity()
        {
            // 0 is PixelFormat.UNKNOWN.
            return 0;
        }
    };
}
