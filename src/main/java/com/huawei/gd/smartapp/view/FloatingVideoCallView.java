/*
 * A round floating badge for a video call. A custom Drawable paints a tinted disc and a white
 * inner disc, and a centred column shows an icon above an elapsed-time label. setStartTime seeds a
 * seconds counter and posts a main-thread Runnable. That Runnable adds one second, rewrites the
 * label and reschedules itself every second until the view is detached. getDuration returns the
 * counter in milliseconds, as a string.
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
视频通话悬浮窗口
功能描述:绘制视频悬浮窗子视图
 */
public class FloatingVideoCallView extends FrameLayout
{
    private Paint outerPaint;
    private Paint innerPaint;
    private int backgroundColor;
    private int innerColor;
    private float ringWidth;
    private float radius;
    private ImageView iconView;
    private TextView timerText;
    /**
     * The whole seconds counted so far, starting from the value given to setStartTime.
     */
    private int elapsedSeconds;
    private Handler handler = new Handler(Looper.getMainLooper());
    
    private Drawable backgroundDrawable = new Drawable()
    {
        @Override
        public void draw(Canvas canvas)
        {
            // Both the centre and the radius come from the width alone, so the view is meant to be
            // square. A width of 120 gives a circle of radius 60 centred at (60, 60).
            radius = getWidth() >> 1;
            canvas.drawCircle(radius, radius, radius, outerPaint);//画圆环
            // The white disc leaves a ring of the outer colour ringWidth wide. With radius 60 and
            // a 5 dp ring of 15 px, the inner radius is 45.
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
    
    public FloatingVideoCallView(Context context)
    {
        super(context);
        init(context);
    }
    
    private void init(Context context)
    {
        backgroundColor = 0x2909D64D;
        innerColor = 0xFFFFFFFF;
        ringWidth = ScreenUtil.dpToPx(5);
        
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL);//实心
        outerPaint.setColor(backgroundColor);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(innerColor);
        
        setBackground(backgroundDrawable);
        buildLayout(context);
    }
    
    private void buildLayout(Context context)
    {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(rootLayout, layoutParams);
        
        //Icon
        int iconWidth = ScreenUtil.dpToPx(28);
        int iconHeight = ScreenUtil.dpToPx(16);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.icon_video_recorder);
        rootLayout.addView(iconView, iconParams);
        
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        
        int textMarginTop = ScreenUtil.dpToPx(1);
        textParams.topMargin = textMarginTop;
        timerText = new TextView(context);
        int textColor = 0xFF333333;
        timerText.setTextColor(textColor);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rootLayout.addView(timerText, textParams);
    }
    
    public void setIcon(int drawableRes)
    {
        iconView.setImageResource(drawableRes);
        postInvalidate();
    }
    
    public void setStartTime(long startTime)
    {
        // Milliseconds become seconds, with the remainder dropped: 65500 gives 65.
        elapsedSeconds = (int) (startTime / 1000);
        // Removing any pending tick first keeps only one timer chain alive if this is called
        // again.
        handler.removeCallbacks(timerTask);
        // The tick runs at once and counts up before it displays, so the first label is one second
        // past the start: 65 shows as 01:06.
        handler.post(timerTask);
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Stops the self-rescheduling task, so it does not keep running after the view leaves the
        // window.
        handler.removeCallbacks(timerTask);
        super.onDetachedFromWindow();
    }
    
    private Runnable timerTask = new Runnable()
    {
        @Override
        public void run()
        {
            elapsedSeconds += 1;
            timerText.setText(formatDuration(elapsedSeconds));
            // Each run schedules the next one, so ticks continue until removeCallbacks stops them.
            handler.postDelayed(timerTask, 1000);
        }
    };
    
    /**
     * Builds mm:ss, with an hh: prefix only once the count reaches an hour. 3725 gives 01:02:05,
     * 65 gives 01:05, and 36000 gives 10:00:00, since hours of 10 or more get no zero in front.
     */
    private String formatDuration(int seconds)
    {
        StringBuilder builder = new StringBuilder();
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = (seconds % 3600) % 60;
        
        if (hour != 0)
        {
            if (hour > 0 && hour < 10)
            {
                builder.append("0").append(hour).append(":");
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
        return builder.toString();
    }
    
    public String getDuration()
    {
        // Converts back to milliseconds: 66 seconds returns "66000".
        String duration = Integer.toString(1000 * elapsedSeconds);
        return duration;
    }
}
