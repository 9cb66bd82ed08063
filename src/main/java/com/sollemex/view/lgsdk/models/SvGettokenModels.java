package com.sollemex.view.lgsdk.models;

/** The answer of url_gettokenLG: the account's token and the game page to open with it. */
public class SvGettokenModels {
    public String code;
    public String message;
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        public String token;
        /**
         * The login screen stores token_en, not token, as SvConst.token.
         */
        public String token_en;
        public String url;
    }
}
