// Stand-in for the payment SDK: holds the interactions the UI registers for a transaction.
package io.mpos.shared.transactionprovider;

import io.mpos.accessories.components.interaction.GiftCardInteraction;
import io.mpos.accessories.components.interaction.MotoInteraction;
import io.mpos.accessories.components.interaction.tipping.TippingInteraction;
import io.mpos.transactionprovider.AccessoryModule;
import org.jetbrains.annotations.Nullable;

public class DefaultAccessoryModule implements AccessoryModule {
    private MotoInteraction motoInteraction;
    private GiftCardInteraction giftCardInteraction;
    private TippingInteraction tippingInteraction;

    public @Nullable MotoInteraction getMotoInteraction() {
        return motoInteraction;
    }

    public void setMotoInteraction(@Nullable MotoInteraction motoInteraction) {
        this.motoInteraction = motoInteraction;
    }

    public @Nullable GiftCardInteraction getGiftCardInteraction() {
        return giftCardInteraction;
    }

    public void setGiftCardInteraction(@Nullable GiftCardInteraction giftCardInteraction) {
        this.giftCardInteraction = giftCardInteraction;
    }

    public @Nullable TippingInteraction getTippingInteraction() {
        return tippingInteraction;
    }

    public void setTippingInteraction(@Nullable TippingInteraction tippingInteraction) {
        this.tippingInteraction = tippingInteraction;
    }
}
