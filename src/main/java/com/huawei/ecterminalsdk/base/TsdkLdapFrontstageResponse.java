/*
 * Holds a response made of a text description, two int codes (rsp and result) and a nested Param
 * with a sequence number, all changeable through setters. It implements TsdkCmdBase, so it can be
 * passed wherever that type is expected.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkLdapFrontstageResponse implements TsdkCmdBase {
    private String description;
    private int rsp;
    private int result;

    private Param param;

    public TsdkLdapFrontstageResponse(
            String description, int rsp, int result, Param param) {
        this.description = description;
        this.rsp = rsp;
        this.result = result;
        this.param = param;
    }

    public String getDescription() {
        return description;
    }

    public Param getParam() {
        return param;
    }

    public int getResult() {
        return result;
    }

    public int getRsp() {
        return rsp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParam(Param pParam) {
        this.param = pParam;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRsp(int rsp) {
        this.rsp = rsp;
    }

    public String toString() {
        // A null param prints as null; otherwise Param.toString supplies {seqNo=n}, which gives
        // for example TsdkLdapFrontstageResponse{description='ok', rsp=1, result=0,
        // param={seqNo=5}}.
        return (new StringBuilder()).append("TsdkLdapFrontstageResponse{description='").append(description).append('\'').append(", rsp=").append(rsp).append(", result=")
                .append(result).append(", param=")
                .append(param != null ? param.toString() : "null").append('}').toString();
    }

    /**
     * Param is an inner class, not a static one, so each instance needs an enclosing response, and
     * code outside must write response.new Param(seq).
     */
    public class Param {
        private int seqNo;

        public Param(int seqno) {
            this.seqNo = seqno;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int iseqno) {
            this.seqNo = iseqno;
        }

        public String toString() {
            return "{seqNo=" + seqNo + "}";
        }
    }
}
