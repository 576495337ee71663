package com.zalderix.jzcx.Fragment.Cards;

import android.os.Build;
import android.os.Bundle;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalderix.jzcx.Fragment.FragmentJzcjnr;
import com.zalderix.jzcx.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SIM card 1's page of "本机路测": its operator and the cells it reports (CELL_INFO_CARD1), the
 * registered (serving) cells first.
 */
public class CardOneFragment extends Fragment {
    private ImageView operatorImg;
    private TextView operatorTv;
    private TextView cellsTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card1, container, false);
        operatorImg = view.findViewById(R.id.jz_operator_img);
        operatorTv = view.findViewById(R.id.jz_operator);
        cellsTv = view.findViewById(R.id.jz_cells1);
        EventBus.getDefault().register(this);
        return view;
    }

    /** The event of this card's cells. */
    protected EventBusConfig cardType() {
        return EventBusConfig.CELL_INFO_CARD1;
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        if (event.getType() != cardType() || cellsTv == null) {
            return;
        }
        String operator = String.valueOf(event.getData(1));
        operatorTv.setText(operator);
        operatorImg.setImageDrawable(FragmentJzcjnr.getInstance().getbitmap(requireContext(), operator));
        StringBuilder text = new StringBuilder();
        List<CellInfo> cells = (List<CellInfo>) event.getObject();
        for (int pass = 0; pass < 2 && cells != null; pass++) {
            for (CellInfo cellInfo : cells) {
                if (cellInfo.isRegistered() == (pass == 0)) {
                    text.append(cellInfo.isRegistered() ? "【服务小区】" : "【邻区】").append(describe(cellInfo)).append("\n\n");
                }
            }
        }
        cellsTv.setText(text.length() == 0 ? "暂无小区信息" : text.toString().trim());
    }

    private static String describe(CellInfo cellInfo) {
        if (cellInfo instanceof CellInfoLte) {
            CellIdentityLte id = ((CellInfoLte) cellInfo).getCellIdentity();
            CellSignalStrengthLte ss = ((CellInfoLte) cellInfo).getCellSignalStrength();
            return "4G LTE  TAC:" + v(id.getTac()) + " CI:" + v(id.getCi()) + " PCI:" + v(id.getPci())
                    + "\nEARFCN:" + v(id.getEarfcn()) + " 频段:" + Utils.getband(id.getEarfcn() + "")
                    + " RSRP:" + v(ss.getDbm()) + " RSRQ:" + v(ss.getRsrq()) + " SINR:" + v(ss.getRssnr());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
            CellIdentityNr id = (CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity();
            CellSignalStrengthNr ss = (CellSignalStrengthNr) ((CellInfoNr) cellInfo).getCellSignalStrength();
            return "5G NR  TAC:" + v(id.getTac()) + " NCI:" + (id.getNci() == Long.MAX_VALUE ? "-" : id.getNci()) + " PCI:" + v(id.getPci())
                    + "\nARFCN:" + v(id.getNrarfcn()) + " 频段:" + Utils.getBandNr(id.getNrarfcn() + "")
                    + " SS-RSRP:" + v(ss.getSsRsrp()) + " SS-SINR:" + v(ss.getSsSinr());
        }
        if (cellInfo instanceof CellInfoGsm) {
            CellIdentityGsm id = ((CellInfoGsm) cellInfo).getCellIdentity();
            return "2G GSM  LAC:" + v(id.getLac()) + " CID:" + v(id.getCid()) + " BSIC:" + v(id.getBsic())
                    + "\nARFCN:" + v(id.getArfcn()) + " 信号:" + v(((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm());
        }
        if (cellInfo instanceof CellInfoWcdma) {
            CellIdentityWcdma id = ((CellInfoWcdma) cellInfo).getCellIdentity();
            return "3G WCDMA  LAC:" + v(id.getLac()) + " CID:" + v(id.getCid()) + " PSC:" + v(id.getPsc())
                    + "\nUARFCN:" + v(id.getUarfcn()) + " 信号:" + v(((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm());
        }
        if (cellInfo instanceof CellInfoCdma) {
            CellIdentityCdma id = ((CellInfoCdma) cellInfo).getCellIdentity();
            return "CDMA  SID:" + v(id.getSystemId()) + " NID:" + v(id.getNetworkId()) + " BID:" + v(id.getBasestationId())
                    + "\n信号:" + v(((CellInfoCdma) cellInfo).getCellSignalStrength().getCdmaDbm());
        }
        return cellInfo.getClass().getSimpleName();
    }

    /** Integer.MAX_VALUE is how Android reports an unavailable value. */
    private static String v(int value) {
        return value == Integer.MAX_VALUE ? "-" : String.valueOf(value);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        cellsTv = null;
        super.onDestroyView();
    }
}
