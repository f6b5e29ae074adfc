/*
 * Holds two PosByteArray values, rep and sw, as a mutable pair; the no-argument constructor leaves
 * both null until the setters fill them.
 */
package com.tormerix.define;

import com.pos.sdk.utils.PosByteArray;

public class ApduResult {
	private PosByteArray rep;
	private PosByteArray sw;

	public ApduResult() {
		this.rep = null;
		this.sw = null;
	}

	public ApduResult(PosByteArray rep, PosByteArray sw) {
		this.rep = rep;
		this.sw = sw;
	}

	public PosByteArray getRep() {
		return rep;
	}

	public void setRep(PosByteArray rep) {
		this.rep = rep;
	}

	public PosByteArray getSw() {
		return sw;
	}

	public void setSw(PosByteArray sw) {
		this.sw = sw;
	}

}
