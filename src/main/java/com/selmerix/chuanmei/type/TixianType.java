package com.selmerix.chuanmei.type;

/**
 * Withdrawal record; status uses 1, 8 and 9 as the comment lists.
 */
public class TixianType {
	public String money;// 提现金额
	public String create_time;// 申请时间 YYYY-MM-DD HH:MM:SS
	public int status;// 状态 1处理中 8银行退回 9提现完成
	public String bank;// 账号银行
	public String bank_card;// 银行卡号
	public String bank_carder;// 开户人
}
