package com.sylato.country;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * One country of the picker: its name in the phone's language, its calling code and its flag.
 * The list is built once from the calling-code table and kept until destroy().
 */
public class Country {
    /**
     * ISO 3166 code and calling code of every country the picker has a flag for.
     */
    private static final String CODES = "{ac:247,ad:376,ae:971,af:93,ag:1268,ai:1264,al:355,am:374,an:599,ao:244,"
            + "aq:672,ar:54,as:1684,at:43,au:61,aw:297,ax:358,az:994,ba:387,bb:1246,bd:880,be:32,bf:226,bg:359,"
            + "bh:973,bi:257,bj:229,bl:590,bm:1441,bn:673,bo:591,bq:599,br:55,bs:1242,bt:975,bv:47,bw:267,by:375,"
            + "bz:501,ca:1,cc:61,cd:243,cf:236,cg:242,ch:41,ci:225,ck:682,cl:56,cm:237,cn:86,co:57,cr:506,cu:53,"
            + "cv:238,cw:599,cx:61,cy:357,cz:420,de:49,dj:253,dk:45,dm:1767,do:1809,dz:213,ec:593,ee:372,eg:20,"
            + "eh:212,er:291,es:34,et:251,fi:358,fj:679,fk:500,fm:691,fo:298,fr:33,fx:33,ga:241,gb:44,gd:1473,"
            + "ge:995,gf:594,gg:44,gh:233,gi:350,gl:299,gm:220,gn:224,gp:590,gq:240,gr:30,gs:500,gt:502,gu:1671,"
            + "gw:245,gy:592,hk:852,hm:672,hn:504,hr:385,ht:509,hu:36,id:62,ie:353,il:972,im:44,in:91,io:246,"
            + "iq:964,ir:98,is:354,it:39,je:44,jm:1876,jo:962,jp:81,ke:254,kg:996,kh:855,ki:686,km:269,kn:1869,"
            + "kp:850,kr:82,kw:965,ky:1345,kz:7,la:856,lb:961,lc:1758,li:423,lk:94,lr:231,ls:266,lt:370,lu:352,"
            + "lv:371,ly:218,ma:212,mc:377,md:373,me:382,mf:590,mg:261,mh:692,mk:389,ml:223,mm:95,mn:976,mo:853,"
            + "mp:1670,mq:596,mr:222,ms:1664,mt:356,mu:230,mv:960,mw:265,mx:52,my:60,mz:258,na:264,nc:687,ne:227,"
            + "nf:672,ng:234,ni:505,nl:31,no:47,np:977,nr:674,nu:683,nz:64,om:968,pa:507,pe:51,pf:689,pg:675,"
            + "ph:63,pk:92,pl:48,pm:508,pn:64,pr:1787,ps:970,pt:351,pw:680,py:595,qa:974,re:262,ro:40,rs:381,"
            + "ru:7,rw:250,sa:966,sb:677,sc:248,sd:249,se:46,sg:65,sh:290,si:386,sj:47,sk:421,sl:232,sm:378,"
            + "sn:221,so:252,sr:597,ss:211,st:239,sv:503,sx:1721,sy:963,sz:268,tc:1649,td:235,tf:262,tg:228,"
            + "th:66,tj:992,tk:690,tl:670,tm:993,tn:216,to:676,tr:90,tt:1868,tv:688,tw:886,tz:255,ua:380,ug:256,"
            + "um:1,us:1,uy:598,uz:998,va:379,vc:1784,ve:58,vg:1284,vi:1340,vn:84,vu:678,wf:681,ws:685,xk:383,"
            + "ye:967,yt:262,yu:381,za:27,zm:260,zw:263}";

    private static List<Country> countries;

    public String name;
    public String code;
    public int flag;

    public Country(String name, String code, int flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }

    /**
     * Every country, sorted by name; a table that does not parse is reported to the callback and
     * gives an empty list.
     */
    public static List<Country> getAll(Context context, ExceptionCallback callback) {
        if (countries != null) {
            return countries;
        }
        countries = new ArrayList<Country>();
        try {
            JSONObject table = new JSONObject(CODES);
            for (java.util.Iterator<String> it = table.keys(); it.hasNext(); ) {
                String iso = it.next();
                String name = new Locale("", iso.toUpperCase(Locale.US)).getDisplayCountry();
                countries.add(new Country(name, table.getString(iso), flagOf(iso)));
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onJSONException(e);
            }
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        });
        return countries;
    }

    private static int flagOf(String iso) {
        try {
            return R.drawable.class.getField("flag_" + iso).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("name", name).put("code", code).put("flag", flag).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static Country fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new Country(object.optString("name"), object.optString("code"), object.optInt("flag"));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Drops the list, so that the next getAll builds it again in the then current language.
     */
    public static void destroy() {
        countries = null;
    }
}
