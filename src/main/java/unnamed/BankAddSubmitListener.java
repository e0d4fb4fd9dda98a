/*
 * Checks the add-bank-card form in a fixed order and, when every field passes, submits it through
 * Api.addBankCard with submitCallBack. Each failing check shows one message and stops, so the user
 * sees only the first problem. The bank name and id sent come from the activity's bankName and
 * bankId fields, which BankSelectReceiver fills, not from the label text.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.BankAddActivity;
import com.selmerix.chuanmei.utils.Bank;
import com.selmerix.chuanmei.widget.FLActivity;

/**
 * 添加银行卡页面提交按钮事件监听
 */
public final class BankAddSubmitListener implements View.OnClickListener {

	final BankAddActivity activity;

	public BankAddSubmitListener(BankAddActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		String et_name = BankAddActivity.getLabelView(activity).getText().toString();
		String et_cardNo = BankAddActivity.getCardNumberEdit(activity).getText().toString();
		// Unlike the phone on the send-code path, these values are not trimmed, so a name of only
		// spaces passes its empty check.
		String et_owner = BankAddActivity.getOwnerNameEdit(activity).getText().toString();
		String et_code = BankAddActivity.getCodeEdit(activity).getText().toString();
		if (et_name.length() == 0) {
			activity.showMessage("请选择银行");
		} else if (et_cardNo.length() == 0) {
			activity.showMessage("请填写银行卡号");
		} else if(!Bank.checkBankCard(et_cardNo)){
			activity.showMessage("请填写正确的银行卡号");
		} else if (et_owner.length() == 0) {
			activity.showMessage("请填写姓名");
		} else if (et_code.length() == 0) {
			activity.showMessage("请填写验证码");
		} else {
			// Only after all checks pass is the keyboard hidden and the loading layer shown;
			// submitCallBack (a BankAddCallBack) gets the server's reply.
			activity.hideSoftInput(BankAddActivity.getOwnerNameEdit(activity));
			((FLActivity) activity.mActivity).showLoadingLayout("努力加载中...");
			Api api = new Api(activity.submitCallBack, activity.mApp);
			api.addBankCard(activity.bankName, activity.bankId, et_cardNo, et_owner, et_code);
		}
	}
}
