// Stand-in for the game SDK's callback, which no registry serves.
package com.game.sdk.comon.listener;

import com.game.sdk.comon.object.VerifyPurchaseObj;

public interface IPaymentListener {
    void onPaymentSuccess(VerifyPurchaseObj verifyPurchaseObj);
}
