package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 应用按钮 */
public final class PointsApplyListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public PointsApplyListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		String str = Submit_3Activity.getPointsInput(activity).getText().toString()
				.trim();

		// 使用的积分
		int userpoint;
		if (str.trim().length() == 0) {
			userpoint = 0;
		} else {
			// Non-numeric input makes Integer.valueOf throw; the field is expected to accept
			// digits only.
			userpoint = Integer.valueOf(str);

			// 账户剩余积分
			if (userpoint > Integer.valueOf(activity.userInfo.point)) {// 账户剩余积分小于使用积分
				activity.showMessage("您输入的积分不能大于账户积分");
				return;
			}
		}
		int index;
		// 遍历所有子订单
		int point;
		for (index = 0; index < activity.suborders.size(); index++) {
			if (activity.pointCount == index) {
				// The points of the other sub-orders are already taken from the balance, so this one
				// may use at most the balance plus its own points.
				if (userpoint > activity.goodsSubList.balance_point
						+ activity.suborders.get(index).user_point_num) {
					activity.showMessage("您输入的积分不能大于账户积分");
					return;
				}
				// Gives back this order's previous points before taking the new ones. For example,
				// a balance of 100 with 30 already used, reset to 50, becomes 100 + 30 - 50 = 80.
				if (activity.suborders.get(index).user_point_num != 0) {
					// 已使用积分
					activity.goodsSubList.balance_point =
							activity.goodsSubList.balance_point
									+ activity.suborders.get(index).user_point_num // 已用积分
									- userpoint;  // 当前使用 积分 统计未使用 积分
				} else {
					activity.goodsSubList.balance_point = activity.goodsSubList.balance_point // 账户积分
							- userpoint; // 当前使用积分
				}

				// 使用的积分与当前订单最多可用积分进行比较
				point = activity.suborders.get(index).available_point;
				// A rejected entry gives the new points back to the balance, which keeps the old
				// ones returned above, and resets the order's points to 0.
				if (userpoint > point) {
					activity.showMessage("您输入的积分不能大于当前订单最多使用积分");
					activity.goodsSubList.balance_point += userpoint;
					activity.suborders.get(index).user_point_num = 0;
					return;
				} else {
					activity.suborders.get(index).user_point_num = userpoint;
				}
			}
		}
		// 刷新列表
		Submit_3Activity.showSuborders(activity, activity.suborders);
		activity.refresh();

		// 清理数据
		Submit_3Activity.getPointsInput(activity).setText("");
		// 隐藏键盘
		activity.hideSoftInput(Submit_3Activity.getPointsInput(activity));

		// 隐藏选项容器
		Submit_3Activity.getPointLayout(activity).setVisibility(View.GONE);
	}
}
