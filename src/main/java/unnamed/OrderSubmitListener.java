/*
 * Checks the order form on Submit_3Activity, writes its fields and sub-orders into a JSON string
 * by hand, and sends it through Api.order_submit with the activity's submitCallBack. The checks
 * run in this order: delivery time, each sub-order's shipping method, the payment choice, and for
 * company invoices the invoice title. A failed check shows a message and sends nothing. Once the
 * order is sent, the submit button is disabled so that it cannot be sent twice while the request
 * is in flight.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.Submit_3Activity;

import org.json.JSONObject;

/** 下订单 */
public final class OrderSubmitListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public OrderSubmitListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 发票信息
		String title = Submit_3Activity.getInvoiceRemarkEditText(activity).getText().toString();

		// Zero means no delivery time has been picked; the spinner listener stores 1 to 3.
		if (activity.receiveTimeId != 0) {
			StringBuffer template = new StringBuffer();
			template.append("{\"receive_id\":");
			// Every scalar value is written inside quotes, so the server receives numbers as
			// strings, e.g. "receive_id":"7".
			template.append("\"" + activity.address.id + "\"");
			template.append(",\"receive_time_id\":");
			template.append("\"" + activity.receiveTimeId + "\"");

			template.append(",\"mode_of_payment\":");
			template.append("\"" + activity.payType + "\"");

			template.append(",\"receipt_category\":");
			template.append("\"" + activity.receiptCategory + "\"");

			template.append(",\"receipt_head\":");
			// Only the invoice title goes through JSONObject.quote, which adds the surrounding
			// quotes and escapes quotes and backslashes typed by the user.
			template.append(JSONObject.quote(title));

			template.append(",\"total\":");
			template.append("\"" + activity.totalPayable + "\"");

			template.append(",\"user_balance\":");
			// user_balance carries isCashMode: 1 when the balance toggle is on, otherwise 0.
			template.append("\"" + activity.isCashMode + "\"");

			template.append(",\"suborders\":");
			template.append("[");
			for (int i = 0; i < activity.suborders.size(); i++) {
				// 验证配送方式
				if (activity.suborders.get(i).select == 0) {
					activity.showMessage("请选择送货方式！");
					return;
				}

				template.append("{");

				template.append("\"shop\":");
				template.append("[");
				for (int j = 0; j < activity.suborders.get(i).shop.size(); j++) {
					template.append("{");

					template.append("\"shop_id\":");
					template.append("\""
							+ activity.suborders.get(i).shop.get(j).id + "\"");

					template.append(",\"standard_id\":");
					template.append("\""
							+ activity.suborders.get(i).shop.get(j).standard_id
							+ "\"");

					template.append(",\"shop_num\":");
					template.append("\""
							+ activity.suborders.get(i).shop.get(j).num + "\"");

					template.append(",\"shop_price\":");
					template.append("\""
							+ activity.suborders.get(i).shop.get(j).current_price
							+ "\"");

					// A comma follows every shop entry except the last, so one shop gives [{...}]
					// and an empty list gives [].
					if (j == activity.suborders.get(i).shop.size() - 1) {
						template.append("}");
					} else {
						template.append("},");
					}
				}

				template.append("]");

				template.append(",\"use_point_num\":");
				template.append("\""
						+ activity.suborders.get(i).user_point_num + "\"");

				template.append(",\"shipping_method\":");
				template.append("\"" + activity.suborders.get(i).select + "\"");

				template.append(",\"pay_info\":");
				template.append("\"" + activity.suborders.get(i).line + "\"");

				// 判断邮寄为空
				template.append(",\"pickup_address\":");
				// Only shipping method 2 sends its pickup address; every other method sends an
				// empty string.
				if (activity.suborders.get(i).select != 2) {
					template.append("\"\"");
				} else {
					template.append("\"" + activity.suborders.get(i).pickup_address
							+ "\"");
				}

				template.append(",\"supplier_id\":");
				template.append("\"" + activity.suborders.get(i).supplier_id + "\"");

				template.append(",\"express_id\":");
				template.append("\"" + activity.suborders.get(i).express_id + "\"");

				template.append(",\"total\":");
				template.append("\"" + activity.suborders.get(i).totalMoney + "\"");

				template.append(",\"cash_coupon_id\":");
				template.append("\"" + activity.suborders.get(i).cash_coupon_id + "\"");

				template.append(",\"cash_coupon_money\":");
				template.append("\""
						+ activity.suborders.get(i).cash_coupon_money + "\"");

				// The separator rule is the same as for the shop list, so with no sub-orders the
				// array is [].
				if (i == activity.suborders.size() - 1) {
					template.append("}");
				} else {
					template.append("},");
				}
			}
			template.append("]");
			template.append("}");
			String s = template.toString();

			// 验证 支付方式
			if (activity.isCashMode == 0
					& activity.payType == 0) {
				// Reached only when the balance toggle is off and no payment method is selected.
				activity.showMessage("请选择支付方式！");
				return;
			}

			// 验证 收据类别 //单位
			if (activity.receiptCategory == 2) {
				// Company invoices (category 2) need a title; trim makes input of only spaces
				// count as empty.
				if (title.trim().length() == 0) {
					activity.showMessage("请输入单位全称！");
					return;
				}
			}

			// 请求下单
			new Api(activity.submitCallBack, activity.mApp)
					.order_submit(s);

			// 防止异步进行中进行进行二次操作
			Submit_3Activity.getSubmitButton(activity).setEnabled(false);
		} else {
			// Shown whenever receiveTimeId is still 0, before any other check runs.
			activity.showMessage("请选择送货时间!");
		}
	}
}
