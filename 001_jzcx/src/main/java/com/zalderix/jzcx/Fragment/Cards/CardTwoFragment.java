package com.zalderix.jzcx.Fragment.Cards;

import com.zalderix.police.Utils.EventBusConfig;

/**
 * SIM card 2's page of "本机路测": the cells of CELL_INFO_CARD2.
 */
public class CardTwoFragment extends CardOneFragment {

    @Override
    protected EventBusConfig cardType() {
        return EventBusConfig.CELL_INFO_CARD2;
    }
}
