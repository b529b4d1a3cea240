package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;

/**
 * Type token for fastjson parsing of untyped Object content, tied to the owning fragment.
 */
class NewAddAddressFragment$2 extends TypeReference<Object> {
        final NewAddAddressFragment this$0;

        public NewAddAddressFragment$2(NewAddAddressFragment this$0) {
            this.this$0 = this$0;
        }
    }
