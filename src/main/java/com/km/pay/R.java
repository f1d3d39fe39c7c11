package com.km.pay;

public final class R {
    public static final class string {
        public static final int app_name=0x7f070053;
        public static final int pay_cancel=0x7f07011e;
        public static final int pay_error=0x7f07011f;
        public static final int pay_not_support_error=0x7f070120;
        public static final int pay_order_error=0x7f070121;
        public static final int pay_parameter_error=0x7f070122;
        public static final int pay_success=0x7f070123;
        public static final int pay_token_error=0x7f070124;
        public static final int pay_unknown_error=0x7f070125;
    }
}
