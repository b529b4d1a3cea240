/*
 * Ranking-board data that can travel through an Android Parcel: the caller's own entry, a paged
 * list of entries and a secrecy flag. writeToParcel and the Parcel constructor must stay in step,
 * since values are read back by position, not by name.
 */
package com.selmero.reader.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmero.reader.model.bean.NetPagerInfo;

/**
 * 排行榜-数据对象
 */
public class RankingBillboardInfo implements Parcelable {
    /**
     * The platform calls this to rebuild instances; it hands the Parcel to the Parcel constructor.
     */
    public static final Creator<RankingBillboardInfo> CREATOR = new Creator<RankingBillboardInfo>() {
        @Override
        public RankingBillboardInfo createFromParcel(Parcel parcel) {
            return new RankingBillboardInfo(parcel);
        }

        @Override
        public RankingBillboardInfo[] newArray(int i) {
            return new RankingBillboardInfo[i];
        }
    };
    private UserRankingBillboardInfo mineRanking;
    private NetPagerInfo<UserRankingBillboardInfo> ranking;
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean rankSecret;

    public int describeContents() {
        return 0;
    }

    public UserRankingBillboardInfo getMineRanking() {
        return this.mineRanking;
    }

    public NetPagerInfo<UserRankingBillboardInfo> getRanking() {
        return this.ranking;
    }

    public boolean isRankSecret() {
        return this.rankSecret;
    }

    public void setMineRanking(UserRankingBillboardInfo mineRanking) {
        this.mineRanking = mineRanking;
    }

    public void setRankSecret(boolean rankSecret) {
        this.rankSecret = rankSecret;
    }

    public void setRanking(NetPagerInfo<UserRankingBillboardInfo> ranking) {
        this.ranking = ranking;
    }

    /**
     * Only rankSecret, then mineRanking, are written; ranking is not part of the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.rankSecret ? (byte) 1 : 0);
        parcel.writeParcelable(this.mineRanking, i);
    }

    public RankingBillboardInfo() {
    }

    public RankingBillboardInfo(Parcel parcel) {
        // Any nonzero byte reads back as true.
        this.rankSecret = parcel.readByte() != 0;
        // Uses UserRankingBillboardInfo's class loader to find its CREATOR; an entry written as
        // null reads back as null.
        this.mineRanking = (UserRankingBillboardInfo) parcel.readParcelable(UserRankingBillboardInfo.class.getClassLoader());
    }
}
