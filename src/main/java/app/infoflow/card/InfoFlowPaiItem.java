/*
 * Wraps an InfoFlowPaiEntity as a list item with a normal/ad type pair. Equality compares entity
 * ids, but an item compared against an ad entry is never equal to it.
 */
package app.infoflow.card;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import app.ui.holder.IntHolder;

public class InfoFlowPaiItem extends IntHolder {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AD = 1;

    private InfoFlowPaiEntity infoFlowPai;

    public InfoFlowPaiEntity getInfoFlowPai() {
        return infoFlowPai;
    }

    public void setInfoFlowPai(InfoFlowPaiEntity infoFlowPai) {
        this.infoFlowPai = infoFlowPai;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof InfoFlowPaiItem) {
            // If the item passed in is an ad (is_ad == 1), equals returns false at once, even when
            // the ids match or the item is compared with itself.
            if (((InfoFlowPaiItem) obj).getInfoFlowPai().getIs_ad() == 1) {//如果是广告，们就不需要判断id是否相等了
                return false;
            }
            return ((InfoFlowPaiItem) obj).getInfoFlowPai().getId() == (this.getInfoFlowPai().getId());
        }
        return false;
    }
}
