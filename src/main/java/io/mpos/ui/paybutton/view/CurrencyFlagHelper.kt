/*
 * Maps each currency to the drawable of its flag, for use as an image resource. Most currencies
 * map to a drawable named by the first two letters of the code in lower case, so GBP maps to gb.
 * The exceptions are the underscored names, the shared drawables and the grouped fallback at the
 * end.
 */
package io.mpos.ui.paybutton.view

import androidx.annotation.DrawableRes
import io.mpos.transactions.Currency
import io.mpos.ui.R

/**
 * The annotation lets lint check that callers use the result as a drawable resource id.
 */
@DrawableRes
fun Currency.flag() : Int {
    // The when has no else branch, so it compiles only while every Currency value has a branch. A
    // new currency must be added here before the code builds.
    return when (this) {
        Currency.AED -> R.drawable.ae
        Currency.AFN -> R.drawable.af
        Currency.ALL -> R.drawable.al
        Currency.AMD -> R.drawable.am
        Currency.ANG -> R.drawable.an
        Currency.AOA -> R.drawable.ao
        Currency.ARS -> R.drawable.ar
        Currency.AUD -> R.drawable.au
        Currency.AWG -> R.drawable.aw
        Currency.AZN -> R.drawable.az
        Currency.BAM -> R.drawable.ba
        Currency.BBD -> R.drawable.bb
        Currency.BDT -> R.drawable.bd
        Currency.BGN -> R.drawable.bg
        Currency.BHD -> R.drawable.bh
        Currency.BIF -> R.drawable.bi
        Currency.BMD -> R.drawable.bm
        Currency.BND -> R.drawable.bn
        Currency.BOB -> R.drawable.bo
        Currency.BRL -> R.drawable.br
        Currency.BSD -> R.drawable.bs
        Currency.BTN -> R.drawable.bt
        Currency.BWP -> R.drawable.bw
        // BYN follows the two-letter pattern and maps to by.
        Currency.BYN -> R.drawable.by
        Currency.BZD -> R.drawable.bz
        Currency.CAD -> R.drawable.ca
        Currency.CDF -> R.drawable.cd
        Currency.CHF -> R.drawable.ch
        Currency.CLP -> R.drawable.cl
        Currency.CNY -> R.drawable.cn
        Currency.COP -> R.drawable.co
        Currency.CRC -> R.drawable.cr
        // CUC and CUP both map to the drawable cu, so the two currencies show the same image.
        Currency.CUC -> R.drawable.cu
        Currency.CUP -> R.drawable.cu
        Currency.CVE -> R.drawable.cv
        Currency.CZK -> R.drawable.cz
        Currency.DJF -> R.drawable.dj
        Currency.DKK -> R.drawable.dk
        // The trailing underscore sets this name apart from the two-letter pattern; do, in and is
        // are Kotlin keywords.
        Currency.DOP -> R.drawable.do_
        Currency.DZD -> R.drawable.dz
        Currency.EGP -> R.drawable.eg
        Currency.ERN -> R.drawable.er
        Currency.ETB -> R.drawable.et
        // EUR uses the drawable eu rather than the flag of any single country.
        Currency.EUR -> R.drawable.eu
        Currency.FJD -> R.drawable.fj
        Currency.FKP -> R.drawable.fk
        Currency.GBP -> R.drawable.gb
        Currency.GEL -> R.drawable.ge
        Currency.GHS -> R.drawable.gh
        Currency.GIP -> R.drawable.gi
        Currency.GMD -> R.drawable.gm
        Currency.GNF -> R.drawable.gn
        Currency.GTQ -> R.drawable.gt
        Currency.GYD -> R.drawable.gy
        Currency.HKD -> R.drawable.hk
        Currency.HNL -> R.drawable.hn
        Currency.HRK -> R.drawable.hr
        Currency.HTG -> R.drawable.ht
        Currency.HUF -> R.drawable.hu
        Currency.IDR -> R.drawable.id
        Currency.ILS -> R.drawable.il
        // Underscored for the same reason as do_.
        Currency.INR -> R.drawable.in_
        Currency.IQD -> R.drawable.iq
        Currency.IRR -> R.drawable.ir
        // Underscored for the same reason as do_.
        Currency.ISK -> R.drawable.is_
        Currency.JMD -> R.drawable.jm
        Currency.JOD -> R.drawable.jo
        Currency.JPY -> R.drawable.jp
        Currency.KES -> R.drawable.ke
        Currency.KGS -> R.drawable.kg
        Currency.KHR -> R.drawable.kh
        Currency.KMF -> R.drawable.km
        Currency.KPW -> R.drawable.kp
        Currency.KRW -> R.drawable.kr
        Currency.KWD -> R.drawable.kw
        Currency.KYD -> R.drawable.ky
        Currency.KZT -> R.drawable.kz
        Currency.LAK -> R.drawable.la
        Currency.LBP -> R.drawable.lb
        Currency.LKR -> R.drawable.lk
        Currency.LRD -> R.drawable.lr
        Currency.LSL -> R.drawable.ls
        Currency.LYD -> R.drawable.ly
        Currency.MAD -> R.drawable.ma
        Currency.MDL -> R.drawable.md
        Currency.MGA -> R.drawable.mg
        Currency.MKD -> R.drawable.mk
        Currency.MMK -> R.drawable.mm
        Currency.MNT -> R.drawable.mn
        Currency.MOP -> R.drawable.mo
        Currency.MUR -> R.drawable.mu
        // MVR breaks the two-letter pattern and maps to mal.
        Currency.MVR -> R.drawable.mal
        Currency.MWK -> R.drawable.mw
        Currency.MXN -> R.drawable.mx
        Currency.MYR -> R.drawable.my
        Currency.MZN -> R.drawable.mz
        Currency.NAD -> R.drawable.na
        Currency.NGN -> R.drawable.ng
        Currency.NIO -> R.drawable.ni
        Currency.NOK -> R.drawable.no
        Currency.NPR -> R.drawable.np
        Currency.NZD -> R.drawable.nz
        Currency.OMR -> R.drawable.om
        Currency.PAB -> R.drawable.pa
        Currency.PEN -> R.drawable.pe
        Currency.PGK -> R.drawable.pg
        Currency.PHP -> R.drawable.ph
        Currency.PKR -> R.drawable.pk
        Currency.PLN -> R.drawable.pl
        Currency.PYG -> R.drawable.py
        Currency.QAR -> R.drawable.qa
        Currency.RON -> R.drawable.ro
        Currency.RSD -> R.drawable.rs
        Currency.RUB -> R.drawable.ru
        Currency.RWF -> R.drawable.rw
        Currency.SAR -> R.drawable.sa
        Currency.SBD -> R.drawable.sb
        Currency.SCR -> R.drawable.sc
        Currency.SDG -> R.drawable.sd
        Currency.SEK -> R.drawable.se
        Currency.SGD -> R.drawable.sg
        Currency.SHP -> R.drawable.sh
        Currency.SLL -> R.drawable.sl
        Currency.SOS -> R.drawable.so
        Currency.SRD -> R.drawable.sr
        Currency.SVC -> R.drawable.sv
        Currency.SYP -> R.drawable.sy
        Currency.SZL -> R.drawable.sz
        Currency.THB -> R.drawable.th
        Currency.TJS -> R.drawable.tj
        Currency.TMT -> R.drawable.tm
        Currency.TND -> R.drawable.tn
        Currency.TOP -> R.drawable.to
        Currency.TRY -> R.drawable.tr
        Currency.TTD -> R.drawable.tt
        Currency.TWD -> R.drawable.tw
        Currency.TZS -> R.drawable.tz
        Currency.UAH -> R.drawable.ua
        Currency.UGX -> R.drawable.ug
        Currency.USD -> R.drawable.us
        Currency.UYU -> R.drawable.uy
        Currency.UZS -> R.drawable.uz
        Currency.VND -> R.drawable.vn
        Currency.VUV -> R.drawable.vu
        Currency.WST -> R.drawable.ws
        Currency.YER -> R.drawable.ye
        Currency.ZAR -> R.drawable.za
        Currency.ZMW -> R.drawable.zm
        // UNKNOWN and these four codes share the generic unknown_ drawable. Under ISO 4217, each
        // of the four codes is used by more than one country.
        Currency.UNKNOWN, Currency.XAF, Currency.XCD, Currency.XOF, Currency.XPF -> R.drawable.unknown_
    }
}
