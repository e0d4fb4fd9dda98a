/*
 * Withdrawal request screen. ensureUi shows the amount passed in as the money extra. On every
 * onResume the form is hidden behind a loading layout and the Api is asked for the bank card list,
 * with the reply going to bankCardCallBack. setBanks rebuilds one row per card and preselects the
 * first, and set keeps a single row's check button selected while recording its card in
 * selectedCard. Each edit field gets its own text watcher, and each button gets a listener object
 * built with this activity.
 */
package com.selmerix.chuanmei.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.Card;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.WithdrawCallBack;
import unnamed.PinDigit5Watcher;
import unnamed.PinDigit6Watcher;
import unnamed.WithdrawSubmitClickListener;
import unnamed.BankCardSelectListener;
import unnamed.BankCardSelectAltListener;
import unnamed.BankListCallBack;
import unnamed.CloseClickListener2;
import unnamed.NoOpClickListener5;
import unnamed.HideViewClickListener2;
import unnamed.ConfirmWithdrawClickListener;
import unnamed.PinDigit2Watcher;
import unnamed.PinDigit3Watcher;
import unnamed.PinDigit4Watcher;

/**
 * 提现申请
 */
public class UserWithdarActivity extends FLActivity {

	// 钱数
	private TextView moneyView;
	// 提示
	public TextView tipView;
	// 确认提现
	private Button confirmButton;
	// 银行卡列表容器
	private LinearLayout bankContainer;
	// 提现码输入框
	public EditText codeEdit;

	// 内容容器
	public LinearLayout cardLayout;
	// 账号
	public EditText accountEdit;
	// 姓名
	public EditText nameEdit;
	// 电话
	public EditText phoneEdit;

	// 发送验证码
	Button sendCodeButton;
	// 手续费
	public TextView feeView;
	// 金额
	public EditText amountEdit;
	// 说明
	public EditText remarkEdit;
	// 密码
	EditText passwordEdit;
	public EditText cardEdit;

	public ScrollView scrollView;
	// 确认
	Button withdrawButton;

	private LayoutInflater inflater;
	/**
	 * Check button of the row currently marked. set uses it to clear the previous mark, so at most
	 * one row shows as selected.
	 */
	private Button selectedButton = null;
	public String selectedBank = "";// 选择银行
	public String money, balance;
	/**
	 * Card of the selected row, kept in step with selectedButton by set. If a later setBanks call
	 * gets an empty list, this keeps the card from the earlier list.
	 */
	public Card selectedCard;
	public ArrayList<Card> cards = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_withdar);
		// Fetched before linkUiVar because setBanks needs it to inflate each bank row.
		inflater = (LayoutInflater) getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		// 取消提现
		((Button) findViewById(R.id.button_back_header))
				.setOnClickListener(new CloseClickListener2(this));
		// 金额
		moneyView = (TextView) findViewById(R.id.tixian_goods_money);
		// 提现
		confirmButton = (Button) findViewById(R.id.tixian_addressbox_sumbit);
		// 银行卡列表
		bankContainer = (LinearLayout) findViewById(R.id.banklist_container);
		// 提现金额框
		cardEdit = (EditText) findViewById(R.id.tixian_goods_number);
		// 提现码框
		passwordEdit = (EditText) findViewById(R.id.tixian_goods_pcode);
		// 发送验证码
		sendCodeButton = (Button) findViewById(R.id.address_input_num);
		// 确认提现
		withdrawButton = (Button) findViewById(R.id.tixian_commit_submit);
		// 提醒框
		tipView = (TextView) findViewById(R.id.tixian_goods_tips);

		// 内容布局
		cardLayout = (LinearLayout) findViewById(R.id.tixian_info_box_2);
		// 手续费
		feeView = (TextView) findViewById(R.id.fee);
		// 账号
		accountEdit = (EditText) findViewById(R.id.inputbox_account);
		// 姓名
		nameEdit = (EditText) findViewById(R.id.inputbox_username);
		// 电话
		phoneEdit = (EditText) findViewById(R.id.inputbox_mobile);
		// 金额
		amountEdit = (EditText) findViewById(R.id.inputbox_money);
		// 备注
		remarkEdit = (EditText) findViewById(R.id.inputbox_desc_value);
		// 提现码
		codeEdit = (EditText) findViewById(R.id.tixian_goods_pcode2);
		// 内容区域
		scrollView = (ScrollView) findViewById(R.id.all_date);
	}

	@Override
	public void bindListener() {
		cardLayout.setOnClickListener(new NoOpClickListener5(this));
		// 发送验证码
		sendCodeButton.setOnClickListener(new HideViewClickListener2(this));
		// 确认提现
		withdrawButton.setOnClickListener(new ConfirmWithdrawClickListener(this));

		accountEdit.addTextChangedListener(new PinDigit2Watcher(this));
		nameEdit.addTextChangedListener(new PinDigit3Watcher(this));
		phoneEdit.addTextChangedListener(new PinDigit4Watcher(this));
		amountEdit.addTextChangedListener(new PinDigit5Watcher(this));
		remarkEdit.addTextChangedListener(new PinDigit6Watcher(this));

		// 确认提现
		confirmButton.setOnClickListener(new WithdrawSubmitClickListener(this));

	}

	@Override
	public void ensureUi() {
		// Null when the caller passed no money extra.
		money = getIntent().getStringExtra("money");
		moneyView.setText(money);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return to the screen as well as after onCreate. The card list is
		// fetched again each time, and the form stays hidden until something makes scrollView
		// visible again.
		scrollView.setVisibility(View.GONE);
		((FLActivity) mActivity).showLoadingLayout("努力加载中...");

		// 获取银行卡列表
		new Api(bankCardCallBack, mApp).bankCard();
	}

	/**
	 * 绑定银行卡列表
	 */
	public void setBanks(ArrayList<Card> list1) {
		// Clearing first keeps rows from piling up when the list arrives again on a later
		// onResume.
		bankContainer.removeAllViews();
		for (int i = 0; i < list1.size(); i++) {

			View view = inflater.inflate(R.layout.item_bank, null);
			TextView bankNameView = (TextView) view
					.findViewById(R.id.bank_name);

			TextView bankNumberView = (TextView) view
					.findViewById(R.id.bank_number);
			Button cardImageView = (Button) view.findViewById(R.id.bank_check);
			LinearLayout selectLayout = (LinearLayout) view.findViewById(R.id.bank_select_layout);
			// The card number must have at least four characters, or substring throws. Example: no
			// "12345678" gives the label 尾号 5678 银行卡.
			String no = list1.get(i).no;
			bankNameView.setText(list1.get(i).bank_name);
			bankNumberView.setText("尾号 "
					+ no.substring(no.length() - 4, no.length()) + " 银行卡");
			bankContainer.addView(view);

			// The row layout and its check button each get a listener holding the button, the
			// whole list and the row index i.
			selectLayout.setOnClickListener(new BankCardSelectListener(this,
					cardImageView, list1, i));
			cardImageView.setOnClickListener(new BankCardSelectAltListener(
					this, cardImageView, list1, i));
			// Only the first row is preselected. With an empty list, no row is added and set is
			// never called.
			if (i == 0) {
				set(cardImageView, list1.get(i));
			}
		}
	}

	/**
	 * 设置 是否选中
	 */
	public void set(Button cardImageView, Card card) {
		// The previous button is deselected before the new one is selected, so a single row stays
		// marked. Selecting the same button twice leaves it selected.
		if (selectedButton != null) {
			selectedCard = null;
			selectedButton.setSelected(false);
		}
		selectedButton = cardImageView;
		selectedButton.setSelected(true);
		selectedCard = card;
	}

	/**
	 * 提现申请回调
	 */

	public CallBack withdrawCallBack = new WithdrawCallBack(this);

	/**
	 * Like withdrawCallBack above, this is created when the activity is constructed. It therefore
	 * exists, holding this activity, before onResume first passes it to the Api.
	 */
	CallBack bankCardCallBack = new BankListCallBack(this);

}
