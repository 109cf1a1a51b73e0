/*
 * Builds a two-button confirmation dialog entirely in code. The constructor creates a DialogView,
 * places it in a ContentDialog using R.style.AiccDialogStyle, and the public setters forward text
 * and a listener to that view. All sizes come from ScreenUtil's stored metrics, so ScreenUtil.init
 * must run before a dialog is built or shown, or widths, margins and padding come out as 0. Button
 * clicks only reach the DialogListener and do not close the dialog, so the caller calls dismiss.
 */
package com.huawei.gd.smartapp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.g3.smartapp.R;

public class CommonDialog {

	private Context context;

	private DialogView view;
	private ContentDialog dialog;

	public CommonDialog(Context context) {
		this.context = context;
		view = new DialogView(this.context);
		dialog = new ContentDialog(this.context);
		attachView();
	}

	/**
	 * Which method fires is decided by comparing the clicked view with leftButton and rightButton;
	 * with no listener set, clicks do nothing.
	 */
	public interface DialogListener {

		void onLeftClicked();

		void onRightClicked();

	}

	public void attachView() {
		if (view != null) {
			dialog.setContentView(view);
		}
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}

	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

	}

	/**
	 * Null or empty text is ignored, so the title stays hidden unless a non-empty one is given.
	 * The message and button setters skip the same way and keep their previous text.
	 */
	public void setTitle(String title) {
		if (!TextUtils.isEmpty(title) && view != null) {
			view.setTitle(title);
		}

	}

	public void setMessage(String message) {
		if (!TextUtils.isEmpty(message) && view != null) {
			view.setMessage(message);
		}
	}

	public void setMessage(Spanned message) {
		if (message != null && view != null) {
			view.setMessage(message);
		}
	}

	public void setLeftText(String text) {
		if (!TextUtils.isEmpty(text) && view != null) {
			view.setLeftText(text);
		}

	}

	public void setRightText(String text) {
		if (!TextUtils.isEmpty(text) && view != null) {
			view.setRightText(text);
		}
	}

	public void setListener(DialogListener listener) {
		if (view != null) {
			view.setListener(listener);
		}
	}

	/**
	 * One flag controls both back-key cancel and cancel on an outside touch.
	 */
	public void setCancelable(boolean bool) {
		if (dialog != null) {
			dialog.setCancelable(bool);
			dialog.setCanceledOnTouchOutside(bool);
		}
	}

	private class ContentDialog extends Dialog {

		public ContentDialog(Context context) {
			super(context, R.style.AiccDialogStyle);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Clearing the decor padding lets the content fill the full window width set below.
			getWindow().getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Width is 83% of the screen's short side, the same in either orientation: for 1080 px
			// that is (int)(1080*0.83) = 896 px.
			lp.width = (int) (ScreenUtil.getScreenShortSide() * 0.83f);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.CENTER_VERTICAL;
			getWindow().setAttributes(lp);
		}
	}

	private class DialogView extends LinearLayout implements View.OnClickListener {

		private TextView titleView;
		private TextView messageView;
		private View divider;
		private TextView leftButton;
		private View verticalDivider;
		private TextView rightButton;

		private DialogListener listener;

		public DialogView(Context context) {
			super(context);

			initViews(context);
		}

		private void initViews(Context context) {

			// Rounded white card with a 10 dp corner radius, drawn in code.
			GradientDrawable gd = new GradientDrawable();
			gd.setCornerRadius(ScreenUtil.dpToPx(10));
			gd.setColor(Color.WHITE);

			this.setOrientation(LinearLayout.VERTICAL);
			this.setBackground(gd);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			// Vertical spacing scales with the screen's long side. The title and message get 4.4%
			// above them, the divider gets 3.7%, and the button row is 8% high. On a 1920 px long
			// side that gives 84, 71 and 153 px.
			layoutParams.topMargin = (int) (ScreenUtil.getScreenLongSide() * 0.044f);
			titleView = new TextView(context);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			titleView.setTextColor(0xFF333333);
			// Hidden until setTitle is called, so a dialog without a title starts with the
			// message.
			titleView.setVisibility(GONE);
			this.addView(titleView, layoutParams);

			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			layoutParams.topMargin = (int) (ScreenUtil.getScreenLongSide() * 0.044f);
			messageView = new TextView(context);
			messageView.setTextColor(0xFF666666);
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			messageView.setGravity(Gravity.CENTER);
			// Side padding of 40 units on a 750-wide design grid: 40*1080/750 = 57 px on a 1080 px
			// short side.
			messageView.setPadding(ScreenUtil.designWidthToPx(40), 0, ScreenUtil.designWidthToPx(40), 0);
			this.addView(messageView, layoutParams);

			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			layoutParams.topMargin = (int) (ScreenUtil.getScreenLongSide() * 0.037f);
			divider = new View(context);
			divider.setBackgroundColor(0xFFE5E5E5);
			this.addView(divider, layoutParams);

			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenLongSide() * 0.08f));
			LinearLayout buttonLayout = new LinearLayout(context);
			this.addView(buttonLayout, layoutParams);

			// Zero width with weight 1 on both buttons splits the row equally on either side of
			// the 1 px vertical divider.
			layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			layoutParams.weight = 1;
			leftButton = new TextView(context);
			leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			leftButton.setTextColor(0xFF333333);
			leftButton.setGravity(Gravity.CENTER);
			leftButton.setOnClickListener(this);
			buttonLayout.addView(leftButton, layoutParams);

			layoutParams = new LayoutParams(1, LayoutParams.MATCH_PARENT);
			verticalDivider = new View(context);
			verticalDivider.setBackgroundColor(0xFFE5E5E5);
			buttonLayout.addView(verticalDivider, layoutParams);

			layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			layoutParams.weight = 1;
			rightButton = new TextView(context);
			rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			rightButton.setTextColor(0xFF3A7AFB);
			rightButton.setGravity(Gravity.CENTER);
			rightButton.setOnClickListener(this);
			buttonLayout.addView(rightButton, layoutParams);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (v == leftButton) {
					listener.onLeftClicked();
				} else if (v == rightButton) {
					listener.onRightClicked();
				}
			}
		}

		public void setTitle(String title) {
			titleView.setText(title);
			titleView.setVisibility(VISIBLE);
		}

		public void setMessage(String message) {
			messageView.setText(message);
		}

		public void setMessage(Spanned message) {
			messageView.setText(message);
		}

		public void setLeftText(String text) {
			leftButton.setText(text);
		}

		public void setRightText(String text) {
			rightButton.setText(text);
		}

		public void setListener(DialogListener listener) {
			this.listener = listener;
		}

	}

}
