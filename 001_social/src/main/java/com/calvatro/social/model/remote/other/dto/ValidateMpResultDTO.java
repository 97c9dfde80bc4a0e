/*
 * Pairs an Integer code with an mpId as a small serializable result, either built empty and filled
 * through setters or built in one step through the two-argument constructor.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;

public class ValidateMpResultDTO implements Serializable {
  private static final long serialVersionUID = -5932469172695482453L;

  private Integer code;

  private Long mpId;

  public ValidateMpResultDTO() {}

  /**
   * Both arguments are stored exactly as given, including null.
   */
  public ValidateMpResultDTO(Integer code, Long mpId) {
    this.code = code;
    this.mpId = mpId;
  }

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public Long getMpId() {
    return mpId;
  }

  public void setMpId(Long mpId) {
    this.mpId = mpId;
  }

  @Override
  public String toString() {
    return "ValidateMpResultDTO [code=" + code + ", mpId=" + mpId + "]";
  }
}
