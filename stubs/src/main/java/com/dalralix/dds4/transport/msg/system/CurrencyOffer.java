// Platform stand-in.
package com.dalralix.dds4.transport.msg.system;

import java.math.*;

public class CurrencyOffer {
	private final BigDecimal price;
	private final BigDecimal amount;

	public CurrencyOffer(BigDecimal price, BigDecimal amount) {
		this.price = price;
		this.amount = amount;
	}

	public BigDecimal getPrice() { return price; }
	public BigDecimal getAmount() { return amount; }
}
