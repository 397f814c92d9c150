// Platform stand-in.
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.*;

import java.math.*;

public class OrderMessageExt {
	private String orderGroupId;
	private String instrument;
	private OrderDirection direction;
	private OrderSide side;
	private BigDecimal priceClient;
	private BigDecimal priceTrailingLimit;
	private BigDecimal amount;
	private String externalSysId;

	public void setOrderGroupId(String orderGroupId) { this.orderGroupId = orderGroupId; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public void setDirection(OrderDirection direction) { this.direction = direction; }
	public void setSide(OrderSide side) { this.side = side; }
	public BigDecimal getPriceClient() { return priceClient; }
	public void setPriceClient(BigDecimal priceClient) { this.priceClient = priceClient; }
	public void setPriceTrailingLimit(BigDecimal priceTrailingLimit) { this.priceTrailingLimit = priceTrailingLimit; }
	public void setAmount(BigDecimal amount) { this.amount = amount; }
	public String getExternalSysId() { return externalSysId; }
	public void setExternalSysId(String externalSysId) { this.externalSysId = externalSysId; }

	@Override
	public String toString() {
		return direction + " " + side + " " + amount.toPlainString() + " " + instrument + " at " + priceClient
				+ (priceTrailingLimit == null ? "" : " slippage " + priceTrailingLimit) + " [" + externalSysId + "]";
	}
}
