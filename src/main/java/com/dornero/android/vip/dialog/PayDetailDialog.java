/*
 * Builds the content of a VIP pricing dialog entirely in code: a monthly-payment table, a
 * yearly-payment table and an open button, stacked into the LinearLayout handed to buildContent.
 * Each table is a vertical panel on a nine-patch background holding a bold header row and one or
 * more data rows. Each row has three fixed-width text cells split by 1-pixel vertical lines, with
 * 1-pixel horizontal lines between rows. Column width comes from the display width, so the three
 * columns scale with the screen, and the leading digits of each price and rate are tinted with
 * titleColor through spans. The private helpers addMonthlyPlans, addYearlyPlans and addOpenButton
 * build the same three pieces against a given container, while buildContent lays them out inline.
 */
package com.dornero.android.vip.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.s1.lib.internal.PluginHost;
import com.s1.lib.util.DisplayUtil;
import com.s1.lib.util.DrawableUtil;
import com.dornero.android.vip.VipPlugin;

/**
 * Dialog whose shown work is laying out its content. Clicks on the open button go to an
 * OpenClickListener that receives this dialog.
 */
public final class PayDetailDialog extends BaseVipDialog {
	private static final String TAG = "PayDetailDialog";
	/**
	 * Package-private, so classes in the same package can read or assign it directly. Inside this
	 * class it is only written by setCallback.
	 */
	com.s1.lib.plugin.PluginCallback callback;
	/**
	 * Opaque ARGB colour, alpha FF. It is used for the monthly header cells, the first yearly
	 * header cell, the open-button text and the tinted digits of every price and rate cell.
	 */
	private final int titleColor = 0xFFD00E0E;

	/**
	 * The constructor is public, so VipPlugin, in another package, can create the dialog.
	 */
	public PayDetailDialog(Activity activity, PluginHost host, VipPlugin plugin) {
		// The activity and drawables fields used throughout the layout code are not declared in
		// this class, so they come from BaseVipDialog or one of its ancestors.
		super(activity, host, plugin);
	}

	/**
	 * Appends children to parent in stacking order: monthly title and table, yearly title and
	 * table, then the open-button row. Reordering the addView calls reorders the sections on
	 * screen.
	 */
	@Override
	protected final void buildContent(LinearLayout parent) {
		// Width in pixels of the default display, not of the dialog window, so column widths
		// follow the physical screen even if the dialog is narrower.
		int rootWidth = activity.getWindowManager().getDefaultDisplay().getWidth();	
		// The padding from dip2px is applied on the left, right and bottom only. Each section
		// title supplies its own top margin, so the top padding is left at zero.
		int rootPadding = DisplayUtil.dip2px(this.activity, 9);
		parent.setPadding(rootPadding, 0, rootPadding, rootPadding);
			
		// The pixel value dip2px returns for 90 dp is subtracted, and the rest is split into three
		// integer columns. For example, on a 720-pixel display where dip2px returns 180, each
		// column is (720 - 180) / 3 = 180 pixels, and integer division drops any remainder.
		int contentDefaultWidth = (rootWidth - DisplayUtil.dip2px(this.activity, 4.5f * 20)) / 3;	//所有item的默认宽度
		
		{
			
			//按月支付
			TextView title = new TextView(this.activity);
			// Matches the parent width so the left-gravity title starts at the panel's left edge.
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Sizes in sp scale with the user's font-size setting, while margins and cell heights
			// use dp. Long text can therefore overflow the fixed 27 dp cells at large font
			// settings.
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			title.setTextColor(Color.parseColor("#ec7621"));
			title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Title for the monthly section, shown above its table.
			title.setText("按月支付");
			// A 5 dp left inset lines the title text up roughly with the table content.
			title.setPadding(DisplayUtil.dip2px(activity, 5), 0, 0, 0);
			// The 13 dp top margin is the gap from the parent's top edge. The yearly title uses 10
			// dp because it follows a table.
			ll.topMargin =  DisplayUtil.dip2px(this.activity, 13);
			parent.addView(title, ll);
			
			//List Content Panel
			LinearLayout listcontentPanel = new LinearLayout(this.activity);
			listcontentPanel.setOrientation(LinearLayout.VERTICAL);
			// Loads the table background by file name from the inherited drawables field. The
			// .9.png suffix marks a nine-patch image, which stretches to the panel's wrap-content
			// height as rows are added.
			listcontentPanel.setBackgroundDrawable(drawables.getDrawable("dgc_vip_item_bg.9.png"));
			LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Puts a 5 dp gap between the section title and its table.
			ll1.topMargin = DisplayUtil.dip2px(this.activity, 5);
			parent.addView(listcontentPanel, ll1);	
			
			//List 第一行
			LinearLayout.LayoutParams ll11 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Horizontal row for the three header cells. Cells and vertical separators are added
			// left to right in the order of the addView calls.
			LinearLayout listLine1 = new LinearLayout(this.activity);
			listLine1.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listLine1, ll11);
			
			TextView style1 = new TextView(this.activity);
			style1.setTextColor(titleColor);
			style1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// setFakeBoldText makes the paint draw synthetic bold strokes, so the header looks
			// bold without loading a bold typeface.
			style1.getPaint().setFakeBoldText(true);
			style1.setText("支付方式");
			style1.setGravity(Gravity.CENTER);
			// Every text cell in both tables gets these same fixed dimensions: contentDefaultWidth
			// wide and 27 dp tall. Cells in separate rows therefore line up as columns.
			LinearLayout.LayoutParams ll12 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			listLine1.addView(style1, ll12);
			
			View splite1 = new View(this.activity);
			splite1.setBackgroundColor(Color.parseColor("#f9debb"));
			// The width is a raw 1 pixel, not dp, so the separator stays one pixel thick on any
			// density. Its 27 dp height matches the cells so it spans the full row.
			splite1.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listLine1.addView(splite1);
			
			LinearLayout.LayoutParams ll13 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			TextView rechargeStyle = new TextView(this.activity);
			rechargeStyle.setTextColor(titleColor);
			rechargeStyle.getPaint().setFakeBoldText(true);
			rechargeStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			rechargeStyle.setText("价格");
			rechargeStyle.setGravity(Gravity.CENTER);
			listLine1.addView(rechargeStyle, ll13);
			
			View splite2 = new View(this.activity);
			splite2.setBackgroundColor(Color.parseColor("#f9debb"));
			splite2.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listLine1.addView(splite2);
			
			LinearLayout.LayoutParams ll14 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			TextView minMoney = new TextView(this.activity);
			
			minMoney.setTextColor(titleColor);
			minMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// The three header labels read payment method, price and growth speed. The data cells
			// below must stay in this column order.
			minMoney.setText("成长速度");
			minMoney.getPaint().setFakeBoldText(true);
			minMoney.setGravity(Gravity.CENTER);
			listLine1.addView(minMoney, ll14);
			
			View splite3 = new View(this.activity);
			splite3.setBackgroundColor(Color.parseColor("#f9debb"));
			// This separator is added to the panel, not the row, and is MATCH_PARENT by 1 pixel.
			// It draws a full-width line between the header and the first data row.
			splite3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			listcontentPanel.addView(splite3);
			
			LinearLayout.LayoutParams ll15 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// First data row, built like the header row but with plain black, non-bold text.
			LinearLayout listContent = new LinearLayout(this.activity);
			listContent.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listContent, ll15);
			
			TextView style1Content = new TextView(this.activity);
			style1Content.setTextColor(Color.BLACK);
			style1Content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// Payment-method cell for the first monthly row.
			style1Content.setText("支付宝");
			style1Content.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll16 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			listContent.addView(style1Content, ll16);
			
			View splite4 = new View(this.activity);
			splite4.setBackgroundColor(Color.parseColor("#f9debb"));
			splite4.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent.addView(splite4);
			
			LinearLayout.LayoutParams ll17 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView payStyle = new TextView(this.activity);
            payStyle.setTextColor(Color.BLACK);
            payStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            payStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The span covers characters 0 to 2 exclusive, so in "10元" the digits "10" are drawn
            // in titleColor and the trailing unit stays black. The end index must equal the digit
            // count, or part of the number keeps the black base colour.
            SpannableString str = new SpannableString("10元");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the span uncoloured.
            // That matters only if the string is edited later.
            str.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            payStyle.setText(str);
            payStyle.setGravity(Gravity.CENTER);
            listContent.addView(payStyle, ll17);
			
			View splite5 = new View(this.activity);
			splite5.setBackgroundColor(Color.parseColor("#f9debb"));
			splite5.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent.addView(splite5);
			
			LinearLayout.LayoutParams ll18 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView speed = new TextView(this.activity);
            speed.setTextColor(Color.BLACK);
            speed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // For "12点/每天", the span over characters 0 to 2 tints "12" and leaves the rest of the
            // rate text black.
            SpannableString str1 = new SpannableString("12点/每天");
            str1.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            speed.setText(str1);
            speed.setGravity(Gravity.CENTER);
            listContent.addView(speed, ll18);
			
			View splite6 = new View(this.activity);
			splite6.setBackgroundColor(Color.parseColor("#f9debb"));
			// A full-width line between the first and second monthly data rows.
			splite6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			listcontentPanel.addView(splite6);
			
			LinearLayout.LayoutParams ll19 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Second and last monthly data row. No divider is added after it, so the panel's
			// background edge closes the table, unlike the yearly table, which ends with a
			// divider.
			LinearLayout listContent2 = new LinearLayout(this.activity);
			listContent2.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listContent2, ll19);
			
			TextView style2Content = new TextView(this.activity);
			style2Content.setTextColor(Color.BLACK);
			style2Content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// Payment-method cell for the second monthly row.
			style2Content.setText("手机支付");
			style2Content.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll1a = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			listContent2.addView(style2Content, ll1a);
			
			View splite7 = new View(this.activity);
			splite7.setBackgroundColor(Color.parseColor("#f9debb"));
			splite7.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent2.addView(splite7);
			
			LinearLayout.LayoutParams ll1b = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView payStyle2 = new TextView(this.activity);
            payStyle2.setTextColor(Color.BLACK);
            payStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // "15元" again has a two-digit amount, so the span end stays 2.
            SpannableString str2 = new SpannableString("15元");
            str2.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            payStyle2.setText(str2);
            payStyle2.setGravity(Gravity.CENTER);
            listContent2.addView(payStyle2, ll1b);
			
			View splite8 = new View(this.activity);
			splite8.setBackgroundColor(Color.parseColor("#f9debb"));
			splite8.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent2.addView(splite8);
			
			LinearLayout.LayoutParams ll1c = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView speed2 = new TextView(this.activity);
            speed2.setTextColor(Color.BLACK);
            speed2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // For "10点/每天", the span over characters 0 to 2 tints "10".
            SpannableString str3 = new SpannableString("10点/每天");
            str3.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            speed2.setText(str3);
            speed2.setGravity(Gravity.CENTER);
            listContent2.addView(speed2, ll1c);
		}		
		
//		按年支付
        {
        	// Same formula and inputs as contentDefaultWidth in the monthly block, so both tables
        	// get identical column widths and their columns align vertically.
        	int contentDefaultWidth1 = (rootWidth - DisplayUtil.dip2px(this.activity, 4.5f * 20)) / 3;	//所有item的默认宽度
			
        	TextView title1 = new TextView(this.activity);
			LinearLayout.LayoutParams ll =	new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// A 10 dp gap separates this title from the bottom of the monthly table.
			ll.topMargin = DisplayUtil.dip2px(this.activity, 10);
			title1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			title1.setTextColor(Color.parseColor("#ec7621"));
			title1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Title for the yearly section.
			title1.setText("按年支付");
			title1.setPadding(DisplayUtil.dip2px(this.activity, 5), 0, 0, 0);
			parent.addView(title1, ll);
			
			//List Content Panel
			LinearLayout listcontentPanel = new LinearLayout(
					this.activity);
			listcontentPanel.setOrientation(LinearLayout.VERTICAL);
			listcontentPanel.setBackgroundDrawable(drawables.getDrawable("dgc_vip_item_bg.9.png"));
			LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			ll1.topMargin = DisplayUtil.dip2px(this.activity, 5);
			parent.addView(listcontentPanel, ll1);	
			
			//第一行
			LinearLayout.LayoutParams ll12 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout listLine = new LinearLayout(this.activity);
			listLine.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listLine, ll12);
			
			TextView rechargeTitle = new TextView(this.activity);
			// The first yearly header cell uses titleColor like the monthly headers. The price and
			// growth-speed headers beside it use a separate hex colour.
			rechargeTitle.setTextColor(titleColor);
			rechargeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			rechargeTitle.getPaint().setFakeBoldText(true);
			rechargeTitle.setText("支付方式");
			rechargeTitle.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll13 = new LinearLayout.LayoutParams(
					contentDefaultWidth1, DisplayUtil.dip2px(this.activity, 27));
			listLine.addView(rechargeTitle, ll13);
			
			View split1 = new View(this.activity);
			split1.setBackgroundColor(Color.parseColor("#f9debb"));
			split1.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listLine.addView(split1);
			
			LinearLayout.LayoutParams ll14 = new LinearLayout.LayoutParams(
					contentDefaultWidth1, DisplayUtil.dip2px(this.activity, 27));
			TextView rechargeStyle = new TextView(this.activity);
			// Parsed from a hex string on each build. Color.parseColor throws
			// IllegalArgumentException for a malformed string, so any edit must keep the #RRGGBB
			// form.
			rechargeStyle.setTextColor(Color.parseColor("#d22807"));
			rechargeStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			rechargeStyle.getPaint().setFakeBoldText(true);
			rechargeStyle.setText("价格");
			rechargeStyle.setGravity(Gravity.CENTER);
			listLine.addView(rechargeStyle, ll14);
			
			View split2 = new View(this.activity);
			split2.setBackgroundColor(Color.parseColor("#f9debb"));
			split2.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listLine.addView(split2);
			
			LinearLayout.LayoutParams ll15 = new LinearLayout.LayoutParams(
					contentDefaultWidth1, DisplayUtil.dip2px(this.activity, 27));
			TextView minMoney = new TextView(this.activity);
			minMoney.setTextColor(Color.parseColor("#d22807"));
			minMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			minMoney.setText("成长速度");
			minMoney.getPaint().setFakeBoldText(true);
			minMoney.setGravity(Gravity.CENTER);
			listLine.addView(minMoney, ll15);
			
			View split3 = new View(this.activity);
			split3.setBackgroundColor(Color.parseColor("#f9debb"));
			// Full-width divider between the yearly header and its single data row.
			split3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			listcontentPanel.addView(split3);
			
			LinearLayout.LayoutParams ll16 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout listContent = new LinearLayout(this.activity);
			listContent.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listContent, ll16);
			
			TextView style = new TextView(this.activity);
			style.setTextColor(Color.BLACK);
			style.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// Payment-method cell for the only yearly row.
			style.setText("支付宝");
			style.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll17 = new LinearLayout.LayoutParams(
					contentDefaultWidth1, DisplayUtil.dip2px(this.activity, 27));
			listContent.addView(style, ll17);
			
			View split4 = new View(this.activity);
			split4.setBackgroundColor(Color.parseColor("#f9debb"));
			split4.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent.addView(split4);
			
			LinearLayout.LayoutParams ll18 = new LinearLayout.LayoutParams(
					contentDefaultWidth1, DisplayUtil.dip2px(this.activity, 27));
            TextView payStyle2 = new TextView(this.activity);
            payStyle2.setTextColor(Color.BLACK);
            payStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            payStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // "120元" has three digits, so the span ends at index 3 to tint all of "120". With an
            // end of 2, the trailing "0" would stay black.
            SpannableString str1 = new SpannableString("120元");
            str1.setSpan(new ForegroundColorSpan(titleColor), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            payStyle2.setText(str1);
            payStyle2.setGravity(Gravity.CENTER);
            listContent.addView(payStyle2, ll18);
			
			View split5 = new View(this.activity);
			split5.setBackgroundColor(Color.parseColor("#f9debb"));
			split5.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent.addView(split5);
			
			LinearLayout.LayoutParams ll19 = new LinearLayout.LayoutParams(
					contentDefaultWidth1, DisplayUtil.dip2px(this.activity, 27));
            TextView level = new TextView(this.activity);
            level.setTextColor(Color.BLACK);
            level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // For "15点/每天", the span over characters 0 to 2 tints "15".
            SpannableString str2 = new SpannableString("15点/每天");
            str2.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            level.setText(str2);
            level.setGravity(Gravity.CENTER);
            listContent.addView(level, ll19);
			
			View split6 = new View(this.activity);
			split6.setBackgroundColor(Color.parseColor("#f9debb"));
			// The closing divider is added to the panel after the only data row, so it draws a
			// line at the bottom of the yearly table.
			split6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			listcontentPanel.addView(split6);
        }
        
        //开通
        {
        	//========================开通==========================
			RelativeLayout openView = new RelativeLayout(this.activity);
			LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(	
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Adds a 10 dp margin above the wrapper. The button's own 10 dp top margin comes on
			// top of this, so the button sits 20 dp below the yearly table.
			ll1.topMargin = DisplayUtil.dip2px(this.activity, 10);
			parent.addView(openView, ll1);
			
			// 开通
			FrameLayout openBtn = new FrameLayout(this.activity);
			// A FrameLayout does not react to touches by default. Making it clickable lets it
			// enter the pressed state, so the press background can show.
			openBtn.setClickable(true);
			
			TextView open = new TextView(this.activity);
			open.setText("立即开通");
			open.setTextColor(titleColor);
			open.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			open.getPaint().setFakeBoldText(true);
			// Right gravity, plus the 8 dp right margin below, pins the label near the button's
			// right edge and leaves the left side for the diamond icon.
			open.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			// A 3 dp bottom padding lifts the label slightly above true vertical centre within the
			// 40 dp button.
			open.setPadding(0, 0, 0, DisplayUtil.dip2px(this.activity, 3));
			FrameLayout.LayoutParams openParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			openParams.rightMargin = DisplayUtil.dip2px(this.activity, 8);
			openBtn.addView(open, openParams);
			
			// 按钮背景图
			openBtn.setBackgroundDrawable(DrawableUtil.createSelector(drawables
					.getDrawable("dgc_vip_open_normal.png"), drawables
					.getDrawable("dgc_vip_open_press.png")));
			
			ImageView diamond = new ImageView(this.activity);
			diamond.setBackgroundDrawable(drawables.getDrawable("dgc_vip_diamond.png"));
			// FrameLayout stacks its children in the same area, so the icon is placed by gravity
			// and margin: vertically centred, 10 dp from the left, and 23 by 18 dp. It is added
			// after the label, so it draws on top of it.
			FrameLayout.LayoutParams diamondParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this.activity, 23),  DisplayUtil.dip2px(this.activity, 18));
			diamondParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			diamondParams.leftMargin = DisplayUtil.dip2px(this.activity, 10);
			openBtn.addView(diamond, diamondParams);
			
			// The listener is built with this dialog, so it can reach the dialog when the button
			// is tapped.
			openBtn.setOnClickListener(new OpenClickListener(this));
			// A fixed 114 by 40 dp button, centred horizontally inside the full-width wrapper by
			// the CENTER_HORIZONTAL rule.
			RelativeLayout.LayoutParams openViewParams = new RelativeLayout.LayoutParams(
					DisplayUtil.dip2px(this.activity, 114), DisplayUtil.dip2px(this.activity, 40));
			openViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			openViewParams.topMargin = DisplayUtil.dip2px(this.activity, 10);
			openView.addView(openBtn, openViewParams);
		}

	}

	/**
	 * Builds the same open-button row as the last section of buildContent, appended to the end of
	 * content. FILL_PARENT is the older name for the same constant as MATCH_PARENT, so the sizing
	 * matches.
	 */
	private void addOpenButton(LinearLayout content) {
		RelativeLayout openLayout = new RelativeLayout(this.activity);
		LinearLayout.LayoutParams openLayoutLp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A 10 dp gap above the wrapper, added to the button's own 10 dp top margin.
		openLayoutLp.topMargin = DisplayUtil.dip2px(this.activity, 10);
		content.addView(openLayout, openLayoutLp);

		// ======================
		// *开通*
		// ======================
		FrameLayout open = new FrameLayout(this.activity);
		// Lets the FrameLayout take the pressed state so its press image can show.
		open.setClickable(true);

		TextView openTv = new TextView(this.activity);
		openTv.setText("立即开通");
		openTv.setTextColor(titleColor);
		openTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		openTv.getPaint().setFakeBoldText(true);
		openTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		openTv.setPadding(0, 0, 0, DisplayUtil.dip2px(this.activity, 3));
		FrameLayout.LayoutParams openTvLp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// Keeps the right-aligned label 8 dp inside the button's right edge.
		openTvLp.rightMargin = DisplayUtil.dip2px(this.activity, 8);
		open.addView(openTv, openTvLp);

		// 按钮背景图
		open.setBackgroundDrawable(DrawableUtil.createSelector(drawables
				.getDrawable("dgc_vip_open_normal.png"), drawables
				.getDrawable("dgc_vip_open_press.png")));
		// * 钻石 *
		ImageView diamond = new ImageView(this.activity);
		diamond.setBackgroundDrawable(drawables.getDrawable("dgc_vip_diamond.png"));
		// The icon is 23 by 18 dp, left-centred with a 10 dp inset, and is drawn over the label
		// because it is added after it.
		FrameLayout.LayoutParams diamondLp = new FrameLayout.LayoutParams(DisplayUtil.dip2px(
				this.activity, 23), DisplayUtil.dip2px(this.activity, 18));
		diamondLp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		diamondLp.leftMargin = DisplayUtil.dip2px(this.activity, 10);
		open.addView(diamond, diamondLp);
		// The click handler gets this dialog, the same as the button built inline in buildContent.
		open
				.setOnClickListener(new OpenClickListener(this));
		// The button is 114 by 40 dp and centred horizontally in the wrapper.
		RelativeLayout.LayoutParams openLp = new RelativeLayout.LayoutParams(
				DisplayUtil.dip2px(this.activity, 114), DisplayUtil.dip2px(this.activity, 40));
		openLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		openLp.topMargin = DisplayUtil.dip2px(this.activity, 10);
		openLayout.addView(open, openLp);
	}

	/**
	 * Appends the yearly title and table to the end of content. The caller supplies rootWidth in
	 * pixels, and it should be the same width used for the monthly table so both tables get equal
	 * columns.
	 */
	private void addYearlyPlans(LinearLayout content, int rootWidth) {
		// For example, with a rootWidth of 1080 and a 90 dp offset that converts to 270 pixels,
		// each column is (1080 - 270) / 3 = 270 pixels.
		int contentDefaultWidth = (rootWidth - DisplayUtil.dip2px(this.activity, 4.5f * 20)) / 3;	//所有item的默认宽度
		
		TextView title1 = new TextView(this.activity);
		LinearLayout.LayoutParams ll =	new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A 10 dp gap, which assumes something already sits above this title in content.
		ll.topMargin = DisplayUtil.dip2px(this.activity, 10);
		title1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		title1.setTextColor(Color.parseColor("#ec7621"));
		title1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		title1.setText("按年支付");
		title1.setPadding(DisplayUtil.dip2px(this.activity, 5), 0, 0, 0);
		content.addView(title1, ll);
		
		//List Content Panel
		LinearLayout listcontentPanel = new LinearLayout(
				this.activity);
		listcontentPanel.setOrientation(LinearLayout.VERTICAL);
		// Nine-patch table background, loaded by name and stretched to fit the rows added below.
		listcontentPanel.setBackgroundDrawable(drawables.getDrawable("dgc_vip_item_bg.9.png"));
		LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ll1.topMargin = DisplayUtil.dip2px(this.activity, 5);
		content.addView(listcontentPanel, ll1);	
		
		//第一行
		LinearLayout.LayoutParams ll12 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout listLine = new LinearLayout(this.activity);
		listLine.setOrientation(LinearLayout.HORIZONTAL);
		listcontentPanel.addView(listLine, ll12);

		TextView style1 = new TextView(this.activity);
		// The first header cell uses titleColor, and the next two use the hex colour set below.
		style1.setTextColor(titleColor);
		style1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		style1.getPaint().setFakeBoldText(true);
		style1.setText("支付方式");
		style1.setGravity(Gravity.CENTER);
		// All cells and vertical separators share the 27 dp height so the 1-pixel lines span each
		// row fully.
		LinearLayout.LayoutParams ll13 = new LinearLayout.LayoutParams(contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
		listLine.addView(style1, ll13);
		
		View split1 = new View(this.activity);
		split1.setBackgroundColor(Color.parseColor("#f9debb"));
		split1.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
		listLine.addView(split1);

		LinearLayout.LayoutParams ll14 = new LinearLayout.LayoutParams(
				contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
		TextView rechargeStyle = new TextView(this.activity);
		rechargeStyle.setTextColor(Color.parseColor("#d22807"));
		rechargeStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		rechargeStyle.getPaint().setFakeBoldText(true);
		rechargeStyle.setText("价格");
		rechargeStyle.setGravity(Gravity.CENTER);
		listLine.addView(rechargeStyle, ll14);
		
		View split2 = new View(this.activity);
		split2.setBackgroundColor(Color.parseColor("#f9debb"));
		split2.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
		listLine.addView(split2);

		LinearLayout.LayoutParams ll15 = new LinearLayout.LayoutParams(
				contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
		TextView minMoney = new TextView(this.activity);
		minMoney.setTextColor(Color.parseColor("#d22807"));
		minMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		minMoney.setText("成长速度");
		minMoney.getPaint().setFakeBoldText(true);
		minMoney.setGravity(Gravity.CENTER);
		listLine.addView(minMoney, ll15);
		
		View split3 = new View(this.activity);
		split3.setBackgroundColor(Color.parseColor("#f9debb"));
		// A divider on the panel, not the row, so it runs the full table width under the header.
		split3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		listcontentPanel.addView(split3);
		
		LinearLayout.LayoutParams ll16 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout listContent = new LinearLayout(this.activity);
		listContent.setOrientation(LinearLayout.HORIZONTAL);
		listcontentPanel.addView(listContent, ll16);

		TextView style = new TextView(this.activity);
		style.setTextColor(Color.BLACK);
		style.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		style.setText("支付宝");
		style.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams ll17 = new LinearLayout.LayoutParams(
				contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
		listContent.addView(style, ll17);
		
		View split4 = new View(this.activity);
		split4.setBackgroundColor(Color.parseColor("#f9debb"));
		split4.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
		listContent.addView(split4);

		LinearLayout.LayoutParams ll18 = new LinearLayout.LayoutParams(
				contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
        TextView payStyle2 = new TextView(this.activity);
        payStyle2.setTextColor(Color.BLACK);
        payStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        payStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Three-digit amount, so the span below ends at 3.
        SpannableString str1 = new SpannableString("120元");
        // Tints characters 0 to 2, that is "120", and leaves the unit black.
        str1.setSpan(new ForegroundColorSpan(titleColor), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payStyle2.setText(str1);
        payStyle2.setGravity(Gravity.CENTER);
        listContent.addView(payStyle2, ll18);
		
		View split5 = new View(this.activity);
		split5.setBackgroundColor(Color.parseColor("#f9debb"));
		split5.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
		listContent.addView(split5);

		LinearLayout.LayoutParams ll19 = new LinearLayout.LayoutParams(
				contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
        TextView level = new TextView(this.activity);
        level.setTextColor(Color.BLACK);
        level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        SpannableString str2 = new SpannableString("15点/每天");
        // Tints the two digits "15" of the daily rate.
        str2.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        level.setText(str2);
        level.setGravity(Gravity.CENTER);
        listContent.addView(level, ll19);
		
		View split6 = new View(this.activity);
		split6.setBackgroundColor(Color.parseColor("#f9debb"));
		// Closing divider under the only yearly row.
		split6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		listcontentPanel.addView(split6);
	}

	/**
	 * Appends the monthly title and table to the end of content, with two data rows. The caller
	 * supplies rootWidth in pixels, and column widths come from it as in buildContent.
	 */
	private void addMonthlyPlans(LinearLayout content, int rootWidth) {
		// Same column-width formula as the other table builders, so tables built from the same
		// rootWidth line up.
		int contentDefaultWidth = (rootWidth - DisplayUtil.dip2px(this.activity, 4.5f * 20)) / 3;	//所有item的默认宽度
		
		{
			//按月支付
			TextView title = new TextView(this.activity);
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			title.setTextColor(Color.parseColor("#ec7621"));
			title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			title.setText("按月支付");
			title.setPadding(DisplayUtil.dip2px(activity, 5), 0, 0, 0);
			// The 13 dp top margin is meant for a section placed first in content. The yearly
			// section, by contrast, uses 10 dp.
			ll.topMargin =  DisplayUtil.dip2px(this.activity, 13);
			content.addView(title, ll);
			
			//List Content Panel
			LinearLayout listcontentPanel = new LinearLayout(this.activity);
			listcontentPanel.setOrientation(LinearLayout.VERTICAL);
			// Panel background loaded by file name from the inherited drawables field.
			listcontentPanel.setBackgroundDrawable(drawables.getDrawable("dgc_vip_item_bg.9.png"));
			LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			ll1.topMargin = DisplayUtil.dip2px(this.activity, 5);
			content.addView(listcontentPanel, ll1);	
			
			//List 第一行
			LinearLayout.LayoutParams ll11 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout listLine1 = new LinearLayout(this.activity);
			listLine1.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listLine1, ll11);
			
			TextView style1 = new TextView(this.activity);
			style1.setTextColor(titleColor);
			style1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			style1.getPaint().setFakeBoldText(true);
			style1.setText("支付方式");
			style1.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll12 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			listLine1.addView(style1, ll12);
			
			View splite1 = new View(this.activity);
			splite1.setBackgroundColor(Color.parseColor("#f9debb"));
			splite1.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listLine1.addView(splite1);
			
			LinearLayout.LayoutParams ll13 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			TextView rechargeStyle = new TextView(this.activity);
			rechargeStyle.setTextColor(titleColor);
			rechargeStyle.getPaint().setFakeBoldText(true);
			rechargeStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			rechargeStyle.setText("价格");
			rechargeStyle.setGravity(Gravity.CENTER);
			listLine1.addView(rechargeStyle, ll13);
			
			View splite2 = new View(this.activity);
			splite2.setBackgroundColor(Color.parseColor("#f9debb"));
			splite2.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listLine1.addView(splite2);
			
			LinearLayout.LayoutParams ll14 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			TextView minMoney = new TextView(this.activity);
			
			minMoney.setTextColor(titleColor);
			minMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			minMoney.setText("成长速度");
			minMoney.getPaint().setFakeBoldText(true);
			minMoney.setGravity(Gravity.CENTER);
			listLine1.addView(minMoney, ll14);
			
			View splite3 = new View(this.activity);
			splite3.setBackgroundColor(Color.parseColor("#f9debb"));
			// Full-width divider between the header row and the first data row.
			splite3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			listcontentPanel.addView(splite3);
			
			LinearLayout.LayoutParams ll15 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout listContent = new LinearLayout(this.activity);
			listContent.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listContent, ll15);
			
			TextView style1Content = new TextView(this.activity);
			style1Content.setTextColor(Color.BLACK);
			style1Content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			style1Content.setText("支付宝");
			style1Content.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll16 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			listContent.addView(style1Content, ll16);
			
			View splite4 = new View(this.activity);
			splite4.setBackgroundColor(Color.parseColor("#f9debb"));
			splite4.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent.addView(splite4);
			
			LinearLayout.LayoutParams ll17 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView payStyle = new TextView(this.activity);
            payStyle.setTextColor(Color.BLACK);
            payStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            payStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A two-digit amount, so the span below ends at 2.
            SpannableString str = new SpannableString("10元");
            // Tints "10" in titleColor and leaves the unit character in the black base colour.
            str.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            payStyle.setText(str);
            payStyle.setGravity(Gravity.CENTER);
            listContent.addView(payStyle, ll17);
			
			View splite5 = new View(this.activity);
			splite5.setBackgroundColor(Color.parseColor("#f9debb"));
			splite5.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent.addView(splite5);
			
			LinearLayout.LayoutParams ll18 = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView speed = new TextView(this.activity);
            speed.setTextColor(Color.BLACK);
            speed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The span over characters 0 to 2 tints "12" of the daily rate.
            SpannableString str1 = new SpannableString("12点/每天");
            str1.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            speed.setText(str1);
            speed.setGravity(Gravity.CENTER);
            listContent.addView(speed, ll18);
			
			View splite6 = new View(this.activity);
			splite6.setBackgroundColor(Color.parseColor("#f9debb"));
			// Divider between the two monthly data rows. No divider follows the second row.
			splite6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			listcontentPanel.addView(splite6);
			
			LinearLayout.LayoutParams ll19 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout listContent2 = new LinearLayout(this.activity);
			listContent2.setOrientation(LinearLayout.HORIZONTAL);
			listcontentPanel.addView(listContent2, ll19);
			
			TextView style2Content = new TextView(this.activity);
			style2Content.setTextColor(Color.BLACK);
			style2Content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			style2Content.setText("手机支付");
			style2Content.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams ll1a = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
			listContent2.addView(style2Content, ll1a);
			
			View splite7 = new View(this.activity);
			splite7.setBackgroundColor(Color.parseColor("#f9debb"));
			splite7.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent2.addView(splite7);
			
			LinearLayout.LayoutParams ll1b = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView payStyle2 = new TextView(this.activity);
            payStyle2.setTextColor(Color.BLACK);
            payStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // "15元": the span over characters 0 to 2 tints "15".
            SpannableString str2 = new SpannableString("15元");
            str2.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            payStyle2.setText(str2);
            payStyle2.setGravity(Gravity.CENTER);
            listContent2.addView(payStyle2, ll1b);
			
			View splite8 = new View(this.activity);
			splite8.setBackgroundColor(Color.parseColor("#f9debb"));
			splite8.setLayoutParams(new LinearLayout.LayoutParams(1, DisplayUtil.dip2px(activity, 27)));
			listContent2.addView(splite8);
			
			LinearLayout.LayoutParams ll1c = new LinearLayout.LayoutParams(
					contentDefaultWidth, DisplayUtil.dip2px(this.activity, 27));
            TextView speed2 = new TextView(this.activity);
            speed2.setTextColor(Color.BLACK);
            speed2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // "10点/每天": the span over characters 0 to 2 tints "10".
            SpannableString str3 = new SpannableString("10点/每天");
            str3.setSpan(new ForegroundColorSpan(titleColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            speed2.setText(str3);
            speed2.setGravity(Gravity.CENTER);
            listContent2.addView(speed2, ll1c);
		}		
	}


	/**
	 * Private, so only code inside this class can call it. It overwrites any earlier callback, and
	 * a null argument is stored as is.
	 */
	private void setCallback(com.s1.lib.plugin.PluginCallback callback) {
		this.callback = callback;
	}
}
