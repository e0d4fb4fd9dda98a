/*
 * Recomputes, after each edit of the points field, the money the typed points would deduct, and
 * shows it in the activity's message text. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 积分抵扣 */
public final class PointsDeductionTextWatcher implements TextWatcher {
	final Submit_3Activity activity;

	public PointsDeductionTextWatcher(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String str = Submit_3Activity.getPointsInput(activity).getText().toString()
				.trim();
		// 使用的积分
		// 保留一位小数
		// 设置抵扣金额真实抵扣100积分折成10元

		// 获取抵扣金额
		int integer = str.trim().length() == 0 ? 0 : Integer.valueOf(str);

		// 金钱
		int rate = 1;
		// Ten points make one yuan here. For example, 25 points give 25 / 10 = 2.5 and show "2.5",
		// 100 points show "10.0", and an empty field shows "0.0".
		double paso = (double) Math.round(integer * rate) / 10;
		String db = paso + "";
		// 金额将由此积分抵折
		Submit_3Activity.getMessageText(activity).setText(
				"本次使用的积分将抵扣" + db + "元");
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}
}
