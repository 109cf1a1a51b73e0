/*
 * A toggle button: an icon above a white label, centred in a FrameLayout. Each tap on the icon
 * flips a selected flag and passes the new value to the listener. Every constructor computes the
 * sizes from the screen's sides before buildLayout, because the icon's layout params read
 * iconSize. Icon and label resources can come from XML attributes, which are applied after the
 * views exist, and can be replaced later through setIcon and setText.
 */
package com.huawei.gd.smartapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.util.ScreenUtil;

/*
控制按钮:绘制按钮
 */
public class ControlButton extends FrameLayout
{
    private int iconSize;
    private int labelMargin;
    /**
     * Separate from View's own selected state. Only icon taps change it, and it starts as false.
     */
    private boolean selected;
    private OnButtonClickListener listener;
    private ImageView iconView;
    private TextView labelView;
    private int iconResId;
    private int labelResId;
    
    //图标点击事件：切换选中状态
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // The flag flips before the listener is told, so the listener gets the new state: the
            // first tap sends true.
            selected = !selected;
            if (listener != null)
            {
                listener.onStateChanged(selected);
            }
        }
    };
    
    
    public ControlButton(Context context)
    {
        super(context);
        // The icon side is 17 percent of the screen's short side; 1080 px gives 183, since the
        // cast drops the .6. The label margin is 2 percent of the long side; 1920 px gives 38.
        iconSize = (int) (ScreenUtil.getScreenShortSide() * 0.17f);
        labelMargin = (int) (ScreenUtil.getScreenLongSide() * 0.02f);
        
        buildLayout(context);
        applyAttributes(context, null);
    }
    
    public ControlButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        iconSize = (int) (ScreenUtil.getScreenShortSide() * 0.17f);
        labelMargin = (int) (ScreenUtil.getScreenLongSide() * 0.02f);
        
        buildLayout(context);
        applyAttributes(context, attrs);
    }
    
    public ControlButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        iconSize = (int) (ScreenUtil.getScreenShortSide() * 0.17f);
        labelMargin = (int) (ScreenUtil.getScreenLongSide() * 0.02f);
        
        buildLayout(context);
        applyAttributes(context, attrs);
    }
    //初始化：资源、属性
    private void applyAttributes(Context context, AttributeSet attrs)
    {
        // Runs after buildLayout, so the views already exist when the resources are applied.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ControlButton);
        if (array != null)
        {
            // Index 0 feeds the icon and index 1 the label. A missing attribute yields 0, which
            // leaves that view unchanged.
            iconResId = array.getResourceId(0, 0);
            labelResId = array.getResourceId(1, 0);
            array.recycle();
        }
        if (iconView != null)
        {
            if (iconResId != 0)
            {
                iconView.setImageResource(iconResId);
            }
        }
        if (labelView != null)
        {
            if (labelResId != 0)
            {
                labelView.setText(labelResId);
            }
        }
    }
    //构建布局：图标在上，文本在下
    private void buildLayout(Context context)
    {
        // The column wraps its content and sits centred in the frame, whatever size the frame is
        // given.
        int width = LayoutParams.WRAP_CONTENT;
        int height = LayoutParams.WRAP_CONTENT;
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        addView(rootLayout, layoutParams);
        
        //Icon
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                iconSize,
                iconSize);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconView = new ImageView(context);
        iconView.setBackground(null);
        // Only the icon takes clicks, so taps on the label or on the empty frame do not toggle.
        iconView.setOnClickListener(clickListener);
        rootLayout.addView(iconView, iconParams);
        
        //Label
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = labelMargin;
        labelParams.gravity = Gravity.CENTER_HORIZONTAL;
        labelView = new TextView(context);
        labelView.setTextColor(0xFFFFFFFF);
        rootLayout.addView(labelView, labelParams);
    }
    //添加点击事件接口
    public void setOnButtonClickedListener(OnButtonClickListener listener)
    {
        this.listener = listener;
    }
    //设置文本
    public void setText(String text)
    {
        // Null or empty text is ignored and the current label stays.
        if (!TextUtils.isEmpty(text) && labelView != null)
        {
            labelView.setText(text);
        }
    }
    //设置图标
    public void setIcon(int drawableRes)
    {
        // 0 is taken to mean no resource and is ignored.
        if (drawableRes != 0)
        {
            iconView.setImageResource(drawableRes);
        }
    }
    

    /**
     * 点击事件接口
     */
    public interface OnButtonClickListener
    {
        void onStateChanged(boolean selected);
    }
}
