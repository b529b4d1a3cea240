/*
 * Fastjson type token holding NetInfo<NetPagerInfo<UserReaderInfo>>, so a paged reply parses its
 * records as UserReaderInfo; the constructor argument is unused.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;

class ReaderInfoPageTypeReference extends TypeReference<NetInfo<NetPagerInfo<UserReaderInfo>>> {
    public ReaderInfoPageTypeReference(UserHomeSections userHomeSections) {
    }
}
