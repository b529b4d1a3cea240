/*
 * Object type token: fastjson yields a JSONObject, which FetchListener mode 2 turns into a
 * NetInfo.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;

class AddAddressTypeReference extends TypeReference<Object> {
        final NewAddAddressFragment fragment;

        public AddAddressTypeReference(NewAddAddressFragment fragment) {
            this.fragment = fragment;
        }
    }
