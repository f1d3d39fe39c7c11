/*
 * Parameter object placed into a SignedFormBody for the invite callback. Its public fields hold
 * the share type as a string and a rid value.
 */
package com.dalsavel.reader.share.request;

public class InviteCallbackRequest {
    public String rid;

    @Override
    public String toString() {
        // Only share_type appears in this text; rid is left out.
        return "InviteCallbackRequest{" +
                "share_type='" + share_type + '\'' +
                '}';
    }

    public InviteCallbackRequest() {
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String share_type;

    public InviteCallbackRequest(String share_type) {
        this.share_type = share_type;
    }
}
