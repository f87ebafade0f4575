package com.sylato.country;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int flag_ac = 2131230931;
        public static final int flag_ad = 2131230932;
        public static final int flag_ae = 2131230933;
        public static final int flag_af = 2131230934;
        public static final int flag_ag = 2131230935;
        public static final int flag_ai = 2131230936;
        public static final int flag_al = 2131230937;
        public static final int flag_am = 2131230938;
        public static final int flag_an = 2131230939;
        public static final int flag_ao = 2131230940;
        public static final int flag_aq = 2131230941;
        public static final int flag_ar = 2131230942;
        public static final int flag_as = 2131230943;
        public static final int flag_at = 2131230944;
        public static final int flag_au = 2131230945;
        public static final int flag_aw = 2131230946;
        public static final int flag_ax = 2131230947;
        public static final int flag_az = 2131230948;
        public static final int flag_ba = 2131230949;
        public static final int flag_bb = 2131230950;
        public static final int flag_bd = 2131230951;
        public static final int flag_be = 2131230952;
        public static final int flag_bf = 2131230953;
        public static final int flag_bg = 2131230954;
        public static final int flag_bh = 2131230955;
        public static final int flag_bi = 2131230956;
        public static final int flag_bj = 2131230957;
        public static final int flag_bl = 2131230958;
        public static final int flag_bm = 2131230959;
        public static final int flag_bn = 2131230960;
        public static final int flag_bo = 2131230961;
        public static final int flag_bq = 2131230962;
        public static final int flag_br = 2131230963;
        public static final int flag_bs = 2131230964;
        public static final int flag_bt = 2131230965;
        public static final int flag_bv = 2131230966;
        public static final int flag_bw = 2131230967;
        public static final int flag_by = 2131230968;
        public static final int flag_bz = 2131230969;
        public static final int flag_ca = 2131230970;
        public static final int flag_cc = 2131230971;
        public static final int flag_cd = 2131230972;
        public static final int flag_cf = 2131230973;
        public static final int flag_cg = 2131230974;
        public static final int flag_ch = 2131230975;
        public static final int flag_ci = 2131230976;
        public static final int flag_ck = 2131230977;
        public static final int flag_cl = 2131230978;
        public static final int flag_cm = 2131230979;
        public static final int flag_cn = 2131230980;
        public static final int flag_co = 2131230981;
        public static final int flag_cr = 2131230982;
        public static final int flag_cu = 2131230983;
        public static final int flag_cv = 2131230984;
        public static final int flag_cw = 2131230985;
        public static final int flag_cx = 2131230986;
        public static final int flag_cy = 2131230987;
        public static final int flag_cz = 2131230988;
        public static final int flag_de = 2131230989;
        public static final int flag_dj = 2131230990;
        public static final int flag_dk = 2131230991;
        public static final int flag_dm = 2131230992;
        public static final int flag_do = 2131230993;
        public static final int flag_dz = 2131230994;
        public static final int flag_ec = 2131230995;
        public static final int flag_ee = 2131230996;
        public static final int flag_eg = 2131230997;
        public static final int flag_eh = 2131230998;
        public static final int flag_er = 2131230999;
        public static final int flag_es = 2131231000;
        public static final int flag_et = 2131231001;
        public static final int flag_fi = 2131231003;
        public static final int flag_fj = 2131231004;
        public static final int flag_fk = 2131231005;
        public static final int flag_fm = 2131231006;
        public static final int flag_fo = 2131231007;
        public static final int flag_fr = 2131231008;
        public static final int flag_fx = 2131231009;
        public static final int flag_ga = 2131231010;
        public static final int flag_gb = 2131231011;
        public static final int flag_gd = 2131231012;
        public static final int flag_ge = 2131231013;
        public static final int flag_gf = 2131231014;
        public static final int flag_gg = 2131231015;
        public static final int flag_gh = 2131231016;
        public static final int flag_gi = 2131231017;
        public static final int flag_gl = 2131231018;
        public static final int flag_gm = 2131231020;
        public static final int flag_gn = 2131231021;
        public static final int flag_gp = 2131231022;
        public static final int flag_gq = 2131231023;
        public static final int flag_gr = 2131231024;
        public static final int flag_gs = 2131231025;
        public static final int flag_gt = 2131231026;
        public static final int flag_gu = 2131231027;
        public static final int flag_gw = 2131231028;
        public static final int flag_gy = 2131231029;
        public static final int flag_hk = 2131231030;
        public static final int flag_hm = 2131231031;
        public static final int flag_hn = 2131231032;
        public static final int flag_hr = 2131231033;
        public static final int flag_ht = 2131231034;
        public static final int flag_hu = 2131231035;
        public static final int flag_id = 2131231036;
        public static final int flag_ie = 2131231037;
        public static final int flag_il = 2131231038;
        public static final int flag_im = 2131231039;
        public static final int flag_in = 2131231040;
        public static final int flag_io = 2131231041;
        public static final int flag_iq = 2131231042;
        public static final int flag_ir = 2131231043;
        public static final int flag_is = 2131231044;
        public static final int flag_it = 2131231045;
        public static final int flag_je = 2131231046;
        public static final int flag_jm = 2131231047;
        public static final int flag_jo = 2131231048;
        public static final int flag_jp = 2131231049;
        public static final int flag_ke = 2131231050;
        public static final int flag_kg = 2131231051;
        public static final int flag_kh = 2131231052;
        public static final int flag_ki = 2131231053;
        public static final int flag_km = 2131231054;
        public static final int flag_kn = 2131231055;
        public static final int flag_kp = 2131231056;
        public static final int flag_kr = 2131231057;
        public static final int flag_kw = 2131231058;
        public static final int flag_ky = 2131231059;
        public static final int flag_kz = 2131231060;
        public static final int flag_la = 2131231061;
        public static final int flag_lb = 2131231062;
        public static final int flag_lc = 2131231063;
        public static final int flag_li = 2131231064;
        public static final int flag_lk = 2131231065;
        public static final int flag_lr = 2131231066;
        public static final int flag_ls = 2131231067;
        public static final int flag_lt = 2131231068;
        public static final int flag_lu = 2131231069;
        public static final int flag_lv = 2131231070;
        public static final int flag_ly = 2131231071;
        public static final int flag_ma = 2131231072;
        public static final int flag_mc = 2131231073;
        public static final int flag_md = 2131231074;
        public static final int flag_me = 2131231075;
        public static final int flag_mf = 2131231076;
        public static final int flag_mg = 2131231077;
        public static final int flag_mh = 2131231078;
        public static final int flag_mk = 2131231079;
        public static final int flag_ml = 2131231080;
        public static final int flag_mm = 2131231081;
        public static final int flag_mn = 2131231082;
        public static final int flag_mo = 2131231083;
        public static final int flag_mp = 2131231084;
        public static final int flag_mq = 2131231085;
        public static final int flag_mr = 2131231086;
        public static final int flag_ms = 2131231087;
        public static final int flag_mt = 2131231088;
        public static final int flag_mu = 2131231089;
        public static final int flag_mv = 2131231090;
        public static final int flag_mw = 2131231091;
        public static final int flag_mx = 2131231092;
        public static final int flag_my = 2131231093;
        public static final int flag_mz = 2131231094;
        public static final int flag_na = 2131231095;
        public static final int flag_nc = 2131231096;
        public static final int flag_ne = 2131231097;
        public static final int flag_nf = 2131231098;
        public static final int flag_ng = 2131231099;
        public static final int flag_ni = 2131231100;
        public static final int flag_nl = 2131231101;
        public static final int flag_no = 2131231102;
        public static final int flag_np = 2131231103;
        public static final int flag_nr = 2131231104;
        public static final int flag_nu = 2131231105;
        public static final int flag_nz = 2131231106;
        public static final int flag_om = 2131231107;
        public static final int flag_pa = 2131231108;
        public static final int flag_pe = 2131231109;
        public static final int flag_pf = 2131231110;
        public static final int flag_pg = 2131231111;
        public static final int flag_ph = 2131231112;
        public static final int flag_pk = 2131231113;
        public static final int flag_pl = 2131231114;
        public static final int flag_pm = 2131231115;
        public static final int flag_pn = 2131231116;
        public static final int flag_pr = 2131231117;
        public static final int flag_ps = 2131231118;
        public static final int flag_pt = 2131231119;
        public static final int flag_pw = 2131231120;
        public static final int flag_py = 2131231121;
        public static final int flag_qa = 2131231122;
        public static final int flag_re = 2131231123;
        public static final int flag_ro = 2131231124;
        public static final int flag_rs = 2131231125;
        public static final int flag_ru = 2131231126;
        public static final int flag_rw = 2131231127;
        public static final int flag_sa = 2131231128;
        public static final int flag_sb = 2131231129;
        public static final int flag_sc = 2131231130;
        public static final int flag_sd = 2131231131;
        public static final int flag_se = 2131231132;
        public static final int flag_sg = 2131231133;
        public static final int flag_sh = 2131231134;
        public static final int flag_si = 2131231135;
        public static final int flag_sj = 2131231136;
        public static final int flag_sk = 2131231137;
        public static final int flag_sl = 2131231138;
        public static final int flag_sm = 2131231139;
        public static final int flag_sn = 2131231140;
        public static final int flag_so = 2131231141;
        public static final int flag_sr = 2131231142;
        public static final int flag_ss = 2131231143;
        public static final int flag_st = 2131231144;
        public static final int flag_sv = 2131231145;
        public static final int flag_sx = 2131231146;
        public static final int flag_sy = 2131231147;
        public static final int flag_sz = 2131231148;
        public static final int flag_tc = 2131231149;
        public static final int flag_td = 2131231150;
        public static final int flag_tf = 2131231151;
        public static final int flag_tg = 2131231152;
        public static final int flag_th = 2131231153;
        public static final int flag_tj = 2131231154;
        public static final int flag_tk = 2131231155;
        public static final int flag_tl = 2131231156;
        public static final int flag_tm = 2131231157;
        public static final int flag_tn = 2131231158;
        public static final int flag_to = 2131231159;
        public static final int flag_tr = 2131231160;
        public static final int flag_tt = 2131231161;
        public static final int flag_tv = 2131231162;
        public static final int flag_tw = 2131231163;
        public static final int flag_tz = 2131231164;
        public static final int flag_ua = 2131231165;
        public static final int flag_ug = 2131231166;
        public static final int flag_um = 2131231167;
        public static final int flag_us = 2131231168;
        public static final int flag_uy = 2131231169;
        public static final int flag_uz = 2131231170;
        public static final int flag_va = 2131231171;
        public static final int flag_vc = 2131231172;
        public static final int flag_ve = 2131231173;
        public static final int flag_vg = 2131231174;
        public static final int flag_vi = 2131231175;
        public static final int flag_vn = 2131231176;
        public static final int flag_vu = 2131231177;
        public static final int flag_wf = 2131231178;
        public static final int flag_ws = 2131231179;
        public static final int flag_xk = 2131231180;
        public static final int flag_ye = 2131231181;
        public static final int flag_yt = 2131231182;
        public static final int flag_yu = 2131231183;
        public static final int flag_za = 2131231184;
        public static final int flag_zm = 2131231185;
        public static final int flag_zw = 2131231186;
        public static final int radius = 2131231338;

        private drawable() {}
    }

    public static final class layout {
        public static final int dialog_country_picker = 2131493022;
        public static final int item_country = 2131493062;

        private layout() {}
    }

    public static final class Ids {
       
        public static final int country_lv = 2131296694;
        public static final int et_search = 2131296847;
        public static final int tv_code = 2131298132;
        public static final int tv_name = 2131298134;
        public static final int iv_flag = 2131297063;
        private Ids() {}
    }

    public static final class string {
       
        public static final int app_name = 2131755247;
        public static final int search = 2131756524;
        private string() {}
    }

    public static final class attr {
        public static final int letterColor = 2130969379;
        public static final int letterSize = 2130969380;
        public static final int selectColor = 2130969747;
        private attr() {}
    }

    public static final class styleable {
        public static final int[] SideBar = {2130969379, 2130969380, 2130969747};
        public static final int SideBar_letterColor = 0;
        public static final int SideBar_letterSize = 1;
        public static final int SideBar_selectColor = 2;
        
        private styleable() {}
    }

}
