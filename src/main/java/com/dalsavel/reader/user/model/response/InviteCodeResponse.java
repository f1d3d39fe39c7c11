/*
 * Holds an invite-code result: InviteInfo names the record by type and id and carries a Meta with
 * the reward amount, coin, cash total, title and new-bonus flag. The three toString methods chain,
 * so printing the response prints the InviteInfo, which in turn prints its Meta.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class InviteCodeResponse extends BaseResponse {
    public InviteInfo data;

    public InviteInfo getData() {
        return data;
    }

    public void setData(InviteInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // With data null this prints InviteCodeResponse{data=null}; otherwise it embeds
        // InviteInfo.toString, for example InviteCodeResponse{data=InviteInfo{type='t', id='1',
        // meta=null}}.
        return "InviteCodeResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static, so a hand-built instance needs an enclosing InviteCodeResponse, while Meta is
     * static and needs none.
     */
    public class InviteInfo {
        public String type;
        public String id;
        public Meta meta;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Meta getMeta() {
            return meta;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }

        @Override
        public String toString() {
            return "InviteInfo{" +
                    "type='" + type + '\'' +
                    ", id='" + id + '\'' +
                    ", meta=" + meta +
                    '}';
        }
    }

    public static class Meta {
        public String amount;
        public String coin;
        public String cash_total;
        public String title;
        /**
         * Defaults to false; isNewBonus and setNewBonus follow boolean accessor naming rather than
         * the field name.
         */
        public boolean isNewBonus;

        public boolean isNewBonus() {
            return isNewBonus;
        }

        public void setNewBonus(boolean newBonus) {
            isNewBonus = newBonus;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * coin and title have getters but no setters, so they change only through the public
         * fields.
         */
        public String getCoin() {
            return coin;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCash_total() {
            return cash_total;
        }

        public void setCash_total(String cash_total) {
            this.cash_total = cash_total;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "Meta{" +
                    "amount='" + amount + '\'' +
                    ", coin='" + coin + '\'' +
                    ", cash_total='" + cash_total + '\'' +
                    ", title='" + title + '\'' +
                    ", isNewBonus=" + isNewBonus +
                    '}';
        }
    }

}
