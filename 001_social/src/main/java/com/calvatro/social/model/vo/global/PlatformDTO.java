/*
 * Carries one platform code plus a flag saying which numbering it uses: the standard scheme when
 * stdPlatform is true, otherwise the outer scheme. getStdPlatform and getOuterPlatform convert the
 * stored code through the Platforms lookups when the flag names the other scheme, so callers can
 * read either form without knowing how it was stored. A null code falls back to the H5 entry, both
 * in the two-argument constructor and in the static outer-code normalizer.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;

import com.calvatro.social.model.vo.global.Platforms.PlatformId;

public class PlatformDTO implements Serializable {

	private static final long serialVersionUID = 7561218859304448464L;

	private Integer platform;
	private boolean stdPlatform;

	public PlatformDTO() {
		super();
	}

	/**
	 * A null platform takes the H5 code of the scheme that stdPlatform names, so (null, true)
	 * stores 2 and (null, false) stores 3.
	 */
	public PlatformDTO(Integer platform, boolean stdPlatform) {
		super();
		if (platform == null) {
			if (stdPlatform) {
				this.platform = PlatformDTO.getDefaultStdPlatform().getStdPlatform();
			} else {
				this.platform = PlatformDTO.getDefaultOuterPlatform().getOuterPlatform();
			}
		} else {
			this.platform = platform;
		}
		this.stdPlatform = stdPlatform;
	}

	public Integer getPlatform() {
		return platform;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	/**
	 * Narrows with intValue; a null argument leaves the current value unchanged instead of
	 * clearing it.
	 */
	public void setPlatform(Long platform) {
		if (platform != null) {
			this.platform = platform.intValue();
		}
	}

	/**
	 * Only a trimmed all-digit string is parsed, so " 107 " becomes 107; null, blank, signed or
	 * other text leaves the value unchanged. A digit run beyond int range makes parseInt throw
	 * NumberFormatException.
	 */
	public void setPlatform(String platform) {
		if (platform != null && platform.trim().matches("\\d+")) {
			this.platform = Integer.parseInt(platform.trim());
		}
	}

	public boolean isStdPlatform() {
		return stdPlatform;
	}

	public void setStdPlatform(boolean stdPlatform) {
		this.stdPlatform = stdPlatform;
	}

	/**
	 * A stored outer code is mapped to its standard code, so outer 1 (IOS) gives 3; an outer code
	 * with no enum match gives the H5 standard code 2.
	 */
	public Integer getStdPlatform() {
		if (isStdPlatform()) {
			return getPlatform();
		} else {
			return Platforms.getInnerPlatformId(getPlatform());
		}
	}

	/**
	 * Standard codes map to the first enum entry that has that code, so standard 3 gives outer 0
	 * (ANDROID) and never IOS.
	 */
	public Integer getOuterPlatform() {
		if (!isStdPlatform()) {
			return getPlatform();
		} else {
			return Platforms.getOuterPlatformId(getPlatform());
		}
	}

	/**
	 * Resolves the outer code first, then lets appUseIOS turn ANDROID into IOS; appAsH5 is passed
	 * as false, so app codes are kept.
	 */
	public Integer getOuterPlatform(boolean appUseIOS) {
		return getOuterPlatform(getOuterPlatform(), appUseIOS, false);
	}

	public static PlatformDTO getDefaultStdPlatform() {
		return new PlatformDTO(PlatformId.H5.getStdPlatform(), true);
	}

	public static PlatformDTO getDefaultOuterPlatform() {
		return new PlatformDTO(PlatformId.H5.getOuterPlatform(), false);
	}

	/**
	 * Checks run in a fixed order: null becomes H5 (3); then, with appAsH5, 0 or 1 become 3; then,
	 * with appUseIOS, 0 becomes 1; any other code passes through. Because appAsH5 is checked
	 * first, with both flags true 0 becomes 3, not 1.
	 */
	public static Integer getOuterPlatform(Integer outerPlatform, boolean appUseIOS, boolean appAsH5) {
		if (outerPlatform == null) {
			outerPlatform = PlatformId.H5.getOuterPlatform();
		}
		if (appAsH5 && Platforms.isAPP(outerPlatform)) {
			return PlatformId.H5.getOuterPlatform();
		}
		// outerPlatform is unboxed here, so this is a numeric comparison, not a reference
		// comparison.
		if (appUseIOS && outerPlatform == PlatformId.ANDROID.getOuterPlatform()) {
			return PlatformId.IOS.getOuterPlatform();
		}
		return outerPlatform;
	}
}
