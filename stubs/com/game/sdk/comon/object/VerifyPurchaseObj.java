// Stand-in for the game SDK's verified purchase, which no registry serves; no member is called.
package com.game.sdk.comon.object;

public class VerifyPurchaseObj {
}
