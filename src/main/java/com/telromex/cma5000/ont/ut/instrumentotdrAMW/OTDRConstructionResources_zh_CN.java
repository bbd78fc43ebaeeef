/*
 * Supplies the zh_CN text for the OTDRConstructionResources family of resource bundles as a fixed
 * table of key/value string pairs, through the standard ListResourceBundle mechanism.
 * ResourceBundle.getBundle finds the class by appending the locale suffix _zh_CN to the base name,
 * creates it with the public no-argument constructor, and then asks getContents for the pairs when
 * a lookup first needs them. The only state is the static contents array, which every instance
 * shares and which the code here never changes. A key that is not in the table is looked up in the
 * parent bundle chain, and if no bundle has it getString throws MissingResourceException.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle handles key lookup, key enumeration and parent fallback, so this subclass
 * only has to supply the rows. Each row must have exactly two elements, a String key first and its
 * value second. Lookups match the key exactly and are case-sensitive, so "AA1" and "aa1" are
 * different keys.
 */
public class OTDRConstructionResources_zh_CN extends ListResourceBundle
{
    /**
     * getBundle creates the bundle by reflection and needs a public no-argument constructor to do
     * so. If this constructor is removed while another constructor is declared, or if it is made
     * non-public, getBundle cannot create a zh_CN instance. Nothing is set up here because the
     * table is static.
     */
    public OTDRConstructionResources_zh_CN()
    {
    }

    /**
     * Returns the table that ListResourceBundle turns into its key-to-value lookup. Rows are read
     * in array order when that lookup is built. If a key appeared twice, only one of its values
     * would stay reachable (the later row, in the JDK's map build), so keys should stay unique
     * when entries are added.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a copy, so the same reference
        // reaches every caller and every instance. Any write through it would change the text for
        // all users of this class. Keep the method returning this field, because
        // ListResourceBundle reads nothing else to answer lookups.
        return contents;
    }

    static final Object contents[][] = new String[][] {
        {
            "AA", "\u5DE5\u7A0B\u6A21\u5F0F"
        },
        {
            "AA1", "\u786E\u5B9A"
        },
        {
            "AA2", "\u53D6\u6D88"
        },
        {
            "A1", "\u66F2\u7EBF"
        },
        {
            "A2", "\u5206\u6790"
        },
        {
            "A3", "\u5E2E\u52A9"
        },
        {
            "B", "\u8FD9\u4E2A\u6D4B\u8BD5\u5C06\u5728 2 \u79D2\u949F\u5185\u81EA\u52A8\u6267\u884C\u4E0B\u4E00\u6B65\u3002"
        },
        {
            "B1", "\u8C03\u6574\u5149\u5B66\u8FDE\u63A5\uFF0C\u76F4\u5230\u6307\u793A\u5668\u5904\u4E8E\u6700\u4F73\u8303\u56F4\u3002\u4E5F\u53EF\u4EE5\u6309\u201C\u7EE7\u7EED\u201D\u952E\u76F4\u63A5\u6267\u884C\u4E0B\u4E00\u6B65\u3002"
        },
        {
            "B2", "\u5C1D\u8BD5\u6E05\u9664\u8FDE\u63A5\u5668\u6216\u4F7F\u7528\u65B0\u7684\u8865\u507F\u5149\u7EA4\u4EE5\u63D0\u9AD8\u8FDE\u63A5\u3002\u5982\u679C\u8FDE\u63A5\u4E0D\u80FD\u63D0\u9AD8\uFF0C\u53EF\u4EE5\u6309\u201C\u7EE7\u7EED\u201D\u952E\u76F4\u63A5\u8FDB\u5165\u4E0B\u4E00\u6B65\u3002\u5EFA\u8BAE\u4E0D\u8981\u6D4B\u8BD5 BAD \u8FDE\u63A5\u3002"
        },
        {
            "C", "\u6B63\u5728\u8BBE\u7F6E\u53C2\u6570 ... "
        },
        {
            "C1", "\u5B8C\u6210"
        },
        {
            "D", "\u6B63\u5728\u641C\u7D22\u6545\u969C ... "
        },
        {
            "D1", "\u5B8C\u6210"
        },
        {
            "D2", "\u6458\u8981"
        },
        {
            "D3", "\u6D4B\u8BD5\u6B63\u5728\u7EC8\u6B62 ... "
        },
        {
            "D4", "\u5DF2\u7EC8\u6B62"
        },
        {
            "D5", "\u53D1\u73B0\u6545\u969C\u4F4D\u4E8E"
        },
        {
            "D6", "\u6545\u969C\u4E0D\u80FD\u5B9A\u4F4D \uFFFD \u8D85\u51FA\u52A8\u6001\u8303\u56F4"
        },
        {
            "D7", "\u7AEF\u5230\u7AEF\u635F\u8017\uFF1A"
        },
        {
            "D8", "\u9884\u5148\u8DDD\u79BB\uFF1A"
        },
        {
            "D9", "\u6B63\u5728\u8FD0\u884C FAS"
        },
        {
            "D10", ""
        },
        {
            "E", "\u7EE7\u7EED"
        },
        {
            "E1", "\u53D6\u6D88"
        },
        {
            "E2", "\u89C6\u56FE"
        },
        {
            "E3", "\u66F2\u7EBF"
        },
        {
            "E4", "\u6253\u5370"
        },
        {
            "E5", "\u7ED3\u679C"
        },
        {
            "FC2", "\u8FDE\u63A5\u5149\u7EA4\uFF1A "
        },
        {
            "FC3", "   ...\u5C31\u7EEA\u540E\u6309\u201C\u7EE7\u7EED\u201D\u3002"
        },
        {
            "FC4", "\u672C\u6B21\u6D4B\u8BD5\u7684\u6587\u4EF6\uFF1A"
        },
        {
            "FD1", "\u5149\u7EA4\u6570\uFF1A"
        },
        {
            "FD2", "\u5728\u8303\u56F4 1 \u5185\u91CD\u7F6E\u3002"
        },
        {
            "AD1", "\u5149\u7EA4 {0}\uFF0C\u5171 {1}"
        },
        {
            "AD2", "{0} nm"
        },
        {
            "AD3", "\u5206\u6790\u8B66\u62A5"
        },
        {
            "ALDRM1", "\u77ED\u5149\u7EA4\u3002\u9884\u671F\u7684\u957F\u5EA6\u8D85\u51FA\u4E86\u6D4B\u91CF\u957F\u5EA6 {0} {1}"
        },
        {
            "ALDRM2", "\u8D85\u51FA\u4E86\u8DDD\u79BB\u8303\u56F4\u3002\u9009\u62E9\u4E00\u4E2A\u8F83\u957F\u7684\u8DDD\u79BB\u8303\u56F4\u4EE5\u6D4B\u8BD5\u8FD9\u6761\u5149\u7EA4"
        },
        {
            "ALDRM3", "\u8D85\u51FA\u4E86\u52A8\u6001\u8303\u56F4\u3002\u9009\u62E9\u4E00\u4E2A\u8F83\u5927\u7684\u8109\u51B2\u548C/\u6216\u66F4\u591A\u7684\u5E73\u5747\u65F6\u95F4\u4EE5\u6D4B\u8BD5\u8FD9\u6761\u5149\u7EA4"
        },
        {
            "ALDRM4", "\u9AD8\u635F\u8017\u4E8B\u4EF6\u3002\u4E8B\u4EF6 {0} \u8D85\u51FA\u4E86\u6700\u5927\u635F\u8017\u9608\u503C\u3002"
        },
        {
            "ALDRM5", "\u9AD8\u53CD\u5C04\u7CFB\u6570\u4E8B\u4EF6\u3002\u4E8B\u4EF6 {0} \u8D85\u51FA\u4E86\u6700\u5927\u53CD\u5C04\u7CFB\u6570\u9608\u503C\u3002"
        },
        {
            "ALDRM6", "\u68C0\u6D4B\u5230\u7684\u4E8B\u4EF6\u592A\u5C11\u3002\u6307\u5B9A\u4E86 {0} \u4E2A\u7C98\u63A5\u70B9\uFF0C\u68C0\u6D4B\u5230 {1} \u4E2A\u4E8B\u4EF6\u3002"
        },
        {
            "ALDRM7", "\u68C0\u6D4B\u5230\u7684\u4E8B\u4EF6\u592A\u591A\u3002\u6307\u5B9A\u4E86 {0} \u4E2A\u7C98\u63A5\u70B9\uFF0C\u68C0\u6D4B\u5230 {1} \u4E2A\u4E8B\u4EF6\u3002"
        },
        {
            "ALDRM8", "\u9AD8\u94FE\u63A5\u635F\u8017\u3002\u603B\u8BA1\u635F\u8017 {0} dB \u8D85\u51FA\u9650\u5236 {1} dB \u8FBE {2} dB"
        },
        {
            "FCS1", "\u7F51\u7EDC\uFF1A {0}"
        },
        {
            "FCS2", "\u5206\u6BB5\uFF1A {0}"
        },
        {
            "FCS3", "\u7535\u7F06\uFF1A {0}"
        },
        {
            "G", "\u81EA\u52A8\u591A\u6CE2\u957F\u591A\u5149\u7EA4\u6D4B\u8BD5"
        },
        {
            "LS", "\u81EA\u52A8"
        },
        {
            "LS1", "\u6D4B\u8BD5"
        },
        {
            "S1", "\u9996\u9009\u9879"
        },
        {
            "S2", "\u5206\u6790"
        },
        {
            "S3", "\u6FC0\u5149\u8BBE\u7F6E"
        },
        {
            "SKL0-0", "\u53D6\u6D88"
        },
        {
            "SKL0-1", "\u7EE7\u7EED"
        },
        {
            "SKL0-2", "\u6682\u505C"
        },
        {
            "SKL0-3", "\u8D77\u59CB"
        },
        {
            "SKL0-4", "\u5E8F\u53F7"
        },
        {
            "WZ1", "\u7535\u7F06\u914D\u7F6E"
        },
        {
            "WZ2", "\u7535\u7F06\u6807\u8BC6"
        },
        {
            "WZ3", "\u7F51\u7EDC\uFF1A"
        },
        {
            "WZ4", "\u5206\u6BB5\uFF1A"
        },
        {
            "WZ5", "\u7535\u7F06 ID\uFF1A"
        },
        {
            "WZ6", "\u9009\u9879"
        },
        {
            "WZ8", "\u81EA\u52A8"
        },
        {
            "WZ9", "\u624B\u52A8"
        },
        {
            "WZ10", "\u6742\u9879"
        },
        {
            "WZ11", "\u5FEB\u901F\u4FDD\u5B58"
        },
        {
            "WZ12", "\u9ED8\u8BA4\u6807\u9898"
        },
        {
            "WZ13", "FUT \u8FDE\u63A5"
        },
        {
            "WZ14", "\u4F4D\u4E8E\uFF1A"
        },
        {
            "WZ15", "km"
        },
        {
            "WZ16", "\u4F4D\u4E8E\u4E8B\u4EF6\uFF1A"
        },
        {
            "WZ18", "2 \u70B9"
        },
        {
            "WZ19", "dB \u6700\u5927"
        },
        {
            "WZ20", "\u6807\u51C6"
        },
        {
            "WZ21", "\u5173"
        },
        {
            "WZ22", "\u81EA\u5B9A\u4E49\u6807\u9898"
        },
        {
            "WZ23", "\u6807\u51C6\u6807\u9898"
        },
        {
            "WP1-1", "\u8BF7\u81F3\u5C11\u9009\u62E9\u4E00\u4E2A\u6D4B\u8BD5\u6CE2\u957F\u3002"
        },
        {
            "WP4-1", "\u957F\u5EA6\u5FC5\u987B\u5728 {0} \u548C {1} {2} \u4E4B\u95F4\u3002"
        },
        {
            "WP4-2", "\u9884\u671F\u957F\u5EA6\u5FC5\u987B\u5728 {0} \u548C {1} {2} \u4E4B\u95F4\uFF08\u6216\u4E3A\u7A7A\uFF09\u3002"
        },
        {
            "WP4-3", "\u60A8\u53EF\u4EE5\u6307\u5B9A {0} \u5230 {1} \u4E2A\u7C98\u63A5\uFF08\u6216\u4E3A\u7A7A\uFF09\u3002"
        },
        {
            "SAL1", "\u4E22\u5931\u4E8B\u4EF6"
        },
        {
            "SAL2", "\u989D\u5916\u4E8B\u4EF6"
        },
        {
            "SAL3", "\u6700\u5927\u4E8B\u4EF6\u635F\u8017"
        },
        {
            "SAL4", "\u6700\u5927\u53CD\u5C04\u7CFB\u6570"
        },
        {
            "SAL5", "\u9009\u7528"
        },
        {
            "SAL6", "\u6CE2\u957F"
        },
        {
            "HDR1", "\u662F\u5426\u4F7F\u7528\u6807\u51C6\u6807\u9898\uFF1F"
        },
        {
            "HDR2", "\u81EA\u5B9A\u4E49\u6807\u9898\u9A8C\u8BC1\u5931\u8D25"
        },
        {
            "WZ28", "m"
        },
        {
            "WZ29", "ft"
        },
        {
            "WZ30", "dB"
        },
        {
            "WZ32", "nm"
        },
        {
            "WZ35", "\u5168\u90E8"
        },
        {
            "WZ36", "\u5947\u6570"
        },
        {
            "WZ37", "\u5076\u6570"
        },
        {
            "WZ33", "\u9700\u8981\u6D4B\u8BD5\u7684\u5149\u7EA4\u6570\uFF1A"
        },
        {
            "WZ34", "\u5149\u7EA4\u5F00\u59CB\u53F7\uFF1A"
        },
        {
            "WZ25", "\u6587\u4EF6\u4FDD\u5B58\u9009\u9879"
        },
        {
            "WZ24", "\u6807\u9898\u9009\u9879"
        },
        {
            "WZ38", "\u5E8F\u5217\u9009\u9879"
        },
        {
            "WZ39", "\u6D4B\u8BD5\u5E8F\u5217\u914D\u7F6E"
        },
        {
            "WZ26", "\u8BBE\u7F6E\u6807\u9898"
        },
        {
            "WZ27", "\u9884\u671F\u7684\u957F\u5EA6\uFF1A"
        },
        {
            "WZ31", "\u9884\u671F\u7684\u7194\u63A5\u70B9\u6570\uFF1A"
        },
        {
            "WP3-1", "\u6807\u9898"
        },
        {
            "WP2-1", "\u60A8\u53EF\u4EE5\u6307\u5B9A {0} \u5230 {1} \u6761\u5149\u7EA4\u8FDB\u884C\u6D4B\u8BD5\u3002"
        },
        {
            "WP2-2", "\u60A8\u53EF\u4EE5\u6307\u5B9A {0} \u5230 {1} \u4E4B\u95F4\u7684\u5F00\u59CB\u53F7\u3002"
        },
        {
            "WP2-3", "\u60A8\u5E94\u8BE5\u6307\u5B9A\u4E00\u4E2A\u5947\u6570\u5149\u7EA4\u4F5C\u4E3A\u5F00\u59CB\u53F7\u3002"
        },
        {
            "WP2-4", "\u60A8\u5E94\u8BE5\u6307\u5B9A\u4E00\u4E2A\u5076\u6570\u5149\u7EA4\u4F5C\u4E3A\u5F00\u59CB\u53F7\u3002"
        },
        {
            "WP2-5", "\u60A8\u4E0D\u5E94\u8BE5\u4FDD\u7559\u57FA\u672C\u6587\u4EF6\u540D\u5B57\u7B26\u4E32\u4E3A\u7A7A\u3002"
        },
        {
            "WP2-6", "\u57FA\u672C\u6587\u4EF6\u540D\u5B57\u7B26\u4E32\u4E2D\u81F3\u5C11\u5E94\u8BE5\u5B58\u5728\u4E00\u4E2A # \u7B26\u53F7\u3002"
        },
        {
            "FCS4", "\u6D4B\u8BD5\uFF1A{0}\uFF0C\u5171 {1}"
        },
        {
            "WZ0", "\u9009\u62E9/\u5B9A\u5236 \u6D4B\u8BD5\u6CE2\u957F (nm)"
        },
        {
            "WZ7", "OTDR \u53C2\u6570\u9009\u62E9"
        },
        {
            "SAL7", "\u957F\u5EA6\u544A\u8B66"
        },
        {
            "SAL8", "\u4E8B\u4EF6\u544A\u8B66"
        },
        {
            "SAL9", "\u7AEF\u5230\u7AEF\u635F\u8017\u544A\u8B66"
        },
        {
            "WP1", "\u6B65\u9AA4 1\uFF1A\u6CE2\u957F\u548C\u6D4B\u8BD5\u53C2\u6570"
        },
        {
            "WP2", "\u6B65\u9AA4 2\uFF1A\u6587\u4EF6\u4FDD\u5B58\u4FE1\u606F"
        },
        {
            "WP3", "\u6B65\u9AA4 3\uFF1A\uFF08\u53EF\u9009\uFF09\u914D\u7F6E\u66F2\u7EBF\u6807\u9898"
        },
        {
            "WP4", "\u6B65\u9AA4 4\uFF1A\uFF08\u53EF\u9009\u7684\uFF09 \u8BBE\u7F6E\u544A\u8B66\u57DF\u503C"
        },
        {
            "WZ40", "\u81EA\u52A8\u524D\u8FDB"
        },
        {
            "WZ41", "\u63A5\u5934\u8D28\u91CF\u5206\u7C7B"
        },
        {
            "WZ42", "\u5B9E\u65F6\u9884\u89C8"
        },
        {
            "WZ43", "\u63A5\u5934\u8D28\u91CF\u68C0\u67E5"
        },
        {
            "SAL10", "\u9009\u62E9\u5141\u8BB8\u8BEF\u5DEE\u8303\u56F4"
        },
        {
            "PRESS_CANCEL", "\u6309 \u53D6\u6D88 \u6216"
        },
        {
            "PRESS_CONTINUE", "\u6309 \u7EE7\u7EED \u6216"
        },
        {
            "TO_STOP", "\u505C\u6B62"
        },
        {
            "TO_TEST", "\u6D4B\u8BD5"
        },
        {
            "TO_SAVE", "\u5B58\u50A8"
        },
        {
            "PREVIEW", "\u9884\u89C8"
        },
        {
            "PREVIEW_ON", "\u5F00"
        },
        {
            "PREVIEW_OFF", "\u5173"
        },
        {
            "TEMPLATE", "\u6A21\u677F"
        },
        {
            "M3", "\u8FDE\u63A5\u68C0\u67E5"
        },
        {
            "M4", "\u8FDE\u63A5\u4E0D\u597D\u53EF\u80FD\u5BFC\u81F4\u65E0\u6548\u7684\u7ED3\u679C\uFF0C\n \u6E05\u6D01\u5E76\u91CD\u8FDE"
        },
        {
            "MACRO_LOAD", "\u8F7D\u5165"
        },
        {
            "MACRO_MACRO", "\u5B8F"
        },
        {
         "STATUS_FIBER", "Fiber: {0} of {1}" 
           },
           
        {
         "STATUS_TEST", "Test: {0} of {1}" 
           }, 
           
        {
         "STATUS_WAVE", "Wavelength: {0} of {1}"
           },
           
        {
         "STATUS_PULSE", "Pulsewidth: {0} of {1}"
           },
           
        {
         "PARAMA_ENABLE_DUALPW", "Enable Dual PW"
           },
           
        {
         "FILENAME_NO_DUALPW", "CMA4000 Auto File Naming Mode can not be used with Dual PW setup."
           },        
        {
         "SOFTKEY_DUAL_PW",    "Dual PW"
        },
        {
         "SOFTKEY_SELECT_PW", "Select Pulsewidth(s)"
        }
    };

}
