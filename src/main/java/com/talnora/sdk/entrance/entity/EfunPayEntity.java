/*
 * Describes one purchase request: the pay type, a product id for item purchases or a stone count
 * and money amount for currency purchases, remark and card data, and the callback for the result.
 * Each setter of a field used by equals refreshes efunPayTimestamp, a Unix time in whole seconds,
 * so equal requests must match field by field and share that second. toString tries Gson first and
 * builds a plain string if that throws.
 */
package com.talnora.sdk.entrance.entity;

import android.app.Activity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.os.extra.IGoolgePruch;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.google.gson.Gson;

public final class EfunPayEntity extends EfunBaseEntity {

	private EfunPayType payType;
	private String productId;
	private String remark;
	private String payMoney;

	private String payStone;
	private String payCardData;

	private long efunPayTimestamp;

	/**
	 * Marked transient, so Java serialization and Gson's default toJson both skip it.
	 */
	private transient EfunPayCallBack efunPayCallBack;

	private IGoolgePruch goolgePruch; // g支付传的回调
	
	private String payFrom = null;  //区分支付来自哪里

    private Class clz = null;
	public Class getClz() {
		return clz;
	}

	public void setPaystoreUiActivity(Class<? extends Activity> clz) {
		this.clz = clz;
	}

	/**
	 * The full constructor that the other three reach in the end; it stamps the time after storing
	 * the fields.
	 */
	public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark, String productId, String payStone, String payMoney, EfunPayCallBack efunPayCallBack) {
		super(userId, serverCode, roleId, roleName, roleLevel);

		this.payType = payType;
		this.remark = remark;
		this.productId = productId;
		this.payStone = payStone;
		this.payMoney = payMoney;
		this.efunPayCallBack = efunPayCallBack;
		updateTimestamp();

	}

	public EfunPayEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark, String productId, EfunPayCallBack efunPayCallBack) {
		// Resolves to the item constructor below with PAY_GOOGLE, which in turn fills payStone and
		// payMoney with empty strings.
		this(EfunPayType.PAY_GOOGLE, userId, serverCode, roleId, roleName, roleLevel, remark, productId, efunPayCallBack);
	}

	public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark, String payStone, String payMoney, EfunPayCallBack efunPayCallBack) {
		// 金钱类型必须的实体
		this(payType, userId, serverCode, roleId, roleName, roleLevel, remark, null, payStone, payMoney, efunPayCallBack);
	}

	/**
	 * Sets payStone and payMoney to empty strings rather than null, which equals and hashCode
	 * treat as different from null.
	 */
	public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark, String productId, EfunPayCallBack efunPayCallBack) {
		// 道具类型必须的实体
		this(payType, userId, serverCode, roleId, roleName, roleLevel, remark, productId, "", "", efunPayCallBack);
	}

	/**
	 * Integer division drops the milliseconds, so a clock reading of 12,999 ms gives 12.
	 */
	private void updateTimestamp() {
		efunPayTimestamp = System.currentTimeMillis() / 1000;
	}

	public EfunPayCallBack getEfunPayCallBack() {
		return efunPayCallBack;
	}

	public void setEfunPayCallBack(EfunPayCallBack payCallBack) {
		this.efunPayCallBack = payCallBack;
		updateTimestamp();
	}

	public EfunPayType getPayType() {
		return payType;
	}

	public void setPayType(EfunPayType payType) {
		this.payType = payType;
		updateTimestamp();
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
		updateTimestamp();
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
		updateTimestamp();
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
		updateTimestamp();
	}

	public String getPayStone() {
		return payStone;
	}

	public void setPayStone(String payStone) {
		this.payStone = payStone;
		updateTimestamp();
	}

	public String getPayCardData() {
		return payCardData;
	}

	public void setPayCardData(String payCardData) {
		this.payCardData = payCardData;
		updateTimestamp();
	}
	
	public IGoolgePruch getGoolgePruch() {
		return goolgePruch;
	}

	/**
	 * Unlike the setters above, this one and setPayFrom leave the timestamp alone, and neither
	 * field takes part in equals or hashCode.
	 */
	public void setGoolgePruch(IGoolgePruch goolgePruch) {
		this.goolgePruch = goolgePruch;
	}

	public String getPayFrom() {
		return payFrom;
	}

	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EfunPayEntity that = (EfunPayEntity) o;

		// Comparing the timestamp means two otherwise identical requests made in different seconds
		// are never equal.
		if (efunPayTimestamp != that.efunPayTimestamp) return false;
		if (payType != that.payType) return false;
		if (productId != null ? !productId.equals(that.productId) : that.productId != null) return false;
		if (remark != null ? !remark.equals(that.remark) : that.remark != null) return false;
		if (payMoney != null ? !payMoney.equals(that.payMoney) : that.payMoney != null) return false;
		if (payStone != null ? !payStone.equals(that.payStone) : that.payStone != null) return false;
		if (payCardData != null ? !payCardData.equals(that.payCardData) : that.payCardData != null) return false;
		// The callback is compared with its own equals, so two distinct callback objects that do
		// not override equals make the entities unequal.
		return efunPayCallBack != null ? efunPayCallBack.equals(that.efunPayCallBack) : that.efunPayCallBack == null;

	}

	@Override
	public int hashCode() {
		int result = payType != null ? payType.hashCode() : 0;
		result = 31 * result + (productId != null ? productId.hashCode() : 0);
		result = 31 * result + (remark != null ? remark.hashCode() : 0);
		result = 31 * result + (payMoney != null ? payMoney.hashCode() : 0);
		result = 31 * result + (payStone != null ? payStone.hashCode() : 0);
		result = 31 * result + (payCardData != null ? payCardData.hashCode() : 0);
		result = 31 * result + (efunPayCallBack != null ? efunPayCallBack.hashCode() : 0);
		// Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half; for a
		// timestamp of 5 the high half is 0, so the term is 5.
		result = 31 * result + (int) (efunPayTimestamp ^ (efunPayTimestamp >>> 32));
		return result;
	}

	@Override
	public String toString() {
		String result ;
		try {
			// Catches Error as well as Exception, so even a linkage failure inside Gson falls back
			// to the hand-built string below.
			result = new Gson().toJson(this);
        } catch (Exception | Error e) {
        	// The fallback lists only the request fields and the timestamp, leaving out the
        	// callbacks, payFrom and the activity class.
        	result = "payType=" + payType +
                    ", productId=" + productId +
                    ", remark=" + remark +
                    ", payMoney" + payMoney +
                    ", payStone" + payStone +
                    ", payCardData=" + payCardData +
                    ", efunPayTimestamp" + efunPayTimestamp;
        }
		return result;
	}
}
