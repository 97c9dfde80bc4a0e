/*
 * Declares order creation from a TrialApplicedPOExt. It has methods that build a UserOrder and an
 * AddressDTO from it, fill order items into a given UserOrder, and create the order, returning a
 * CreateOrderOutput.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.remote.osc.AddressDTO;
import com.calvatro.social.model.remote.other.dto.CreateOrderOutput;
import com.calvatro.social.model.remote.user.UserOrder;

/**
 * Methods of the CreateOrderRemoteService beans.
 */
public interface CreateOrderRemoteService {

    UserOrder buideUserOrder(TrialApplicedPOExt trialApplicedPoExt);

    AddressDTO buideAddressDTO(TrialApplicedPOExt trialApplicedPoExt);

    CreateOrderOutput createOrder(TrialApplicedPOExt trialApplicedPoExt);

    void buideOrderItem(TrialApplicedPOExt trialApplicedPoExt, UserOrder userOrder);
}
