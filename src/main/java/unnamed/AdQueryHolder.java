/*
 * Pairs an ad unit id with a query and QueryInfo, both null until assigned.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;

public final class AdQueryHolder{
    public String adUnitId;
    public String query;
    public QueryInfo queryInfo;
    public AdQueryHolder(String adUnitId){
        this.adUnitId = adUnitId;
    }
}
