/*
 * Holds two helpers that turn a ConfigBean into patch statistics, a parser that turns a flat list
 * of numbers into a color gradient, and a callback that handles a carrier phone-number token reply
 * with limited retries. All three paths read or write the single mutable field attemptCount. Its
 * value therefore depends on call order: a failed MD5 check sets it to 6, which later trace
 * records copy; the gradient parser may overwrite it with a stop count; the token callback reads
 * it as the retry number.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.PatchTraceStat;
import cn.norvavio.comb.bean.ProjectPatchStat;
import cn.norvavio.moffice.main.cmcc.CmccTokenAgentListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public final class CarrierTokenPatchListener implements CmccTokenAgentListener, JsonValueParser {
    /**
     * Shared mutable counter with three meanings. Trace stats copy it, the gradient parser treats
     * -1 as "derive the stop count", and the token callback treats it as the attempt number. A
     * write from one path is seen by the others.
     */
    public int attemptCount;

    /**
     * Copies the config's project, URL, version and MD5 fields into a new ProjectPatchStat with
     * the given status. A null config yields null, so callers must check the result before filling
     * in more fields.
     */
    public static ProjectPatchStat buildProjectPatchStat(ConfigBean configBean, int i) {
        if (configBean == null) {
            return null;
        }
        ProjectPatchStat obj = new ProjectPatchStat();
        obj.project_id = configBean.projectID;
        obj.config_url = configBean.url;
        obj.diff_url = configBean.diff_url;
        obj.old_all_md5 = configBean.projectMD5;
        obj.cur_config_ver = configBean.projectVersion;
        obj.latest_config_ver = configBean.version;
        obj.exp_diff_md5 = configBean.diff_md5;
        obj.exp_all_md5 = configBean.md5;
        obj.exp_algorithm = configBean.diff_ver;
        // The actual algorithm is fixed at 1 and patch_code starts at 0, whatever the config's
        // diff_ver says; exp_algorithm keeps the expected value for comparison.
        obj.act_algorithm = 1;
        obj.status = i;
        obj.patch_code = 0;
        return obj;
    }

    /**
     * Builds a lighter trace record with the same null-config rule as the project stat. Its
     * diff_fail_status is whatever attemptCount holds at the moment of the call.
     */
    public PatchTraceStat buildPatchTraceStat(ConfigBean configBean, int i) {
        if (configBean == null) {
            return null;
        }
        PatchTraceStat obj = new PatchTraceStat();
        obj.project_id = configBean.projectID;
        obj.config_url = configBean.url;
        obj.diff_url = configBean.diff_url;
        obj.cur_config_ver = configBean.projectVersion;
        obj.latest_config_ver = configBean.version;
        obj.status = i;
        obj.diff_fail_status = attemptCount;
        return obj;
    }

    /**
     * Records an MD5 mismatch as status 6. The expected and actual full MD5 values passed in
     * replace the config's md5 in exp_all_md5, so the record shows the values that were actually
     * compared.
     */
    public void statCheckMd5Fail(ConfigBean configBean, String expAllMd5, String actAllMd5) {
        Logger3.log(0, "statCheckMd5Fail-expMd5:" + expAllMd5 + ",actMd5:" + actAllMd5);
        ProjectPatchStat obj = buildProjectPatchStat(configBean, 6);
        if (obj != null && configBean != null) {
            obj.exp_all_md5 = expAllMd5;
            obj.act_all_md5 = actAllMd5;
            // Leaves 6 in attemptCount, so any trace record built afterwards carries
            // diff_fail_status 6.
            attemptCount = 6;
            PatchStatReporter.instance.getClass();
        }
    }

    /**
     * Builds a status-1 trace record for a failed diff and attaches the failure message. A null
     * config produces no record and only the log line.
     */
    public void traceDiffFail(ConfigBean configBean, String message) {
        Logger3.log(0, "traceDiffFail:".concat(message));
        PatchTraceStat obj = buildPatchTraceStat(configBean, 1);
        if (obj != null && configBean != null) {
            obj.message = message;
            PatchStatReporter.instance.getClass();
        }
    }

    /**
     * Parses a gradient from a flat number list: groups of four (position, red, green, blue, each
     * in 0..1), then optional pairs of (position, opacity). When opacity pairs exist, it returns a
     * gradient over the merged color and opacity positions, with each color's alpha taken from the
     * opacity stops.
     */
    @Override
    public Object interpolateColorStops(JsonTokenReader reader, float scale) {
        boolean isArray;
        ArrayList values = new ArrayList();
        // A token kind of 1 means the numbers are wrapped in an array, which must be opened here
        // and closed after reading. Otherwise the numbers are read from the reader's current
        // level.
        if (reader.peekToken() == 1) {
            isArray = true;
        } else {
            isArray = false;
        }
        if (isArray) {
            reader.beginArray();
        }
        // Every number is read as a float, with no type checks; the grouping into stops happens
        // later.
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single color stop is expanded into a start and an end stop
        if (values.size() == 4 && ((Float) values.get(0)).floatValue() == 1.0f) {
            values.set(0, Float.valueOf(0.0f));
            values.add(Float.valueOf(1.0f));
            values.add((Float) values.get(1));
            values.add((Float) values.get(2));
            values.add((Float) values.get(3));
            // Forces two color stops, overriding any count already held in attemptCount.
            attemptCount = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        // Only the sentinel -1 derives the count from the data, e.g. 12 values give 3 stops. Any
        // other value is used as given, so a stale count from an earlier call decides how many
        // values count as color data.
        if (attemptCount == -1) {
            attemptCount = values.size() / 4;
        }
        int colorCount = attemptCount;
        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];
        int i = 0;
        int red = 0;
        int green = 0;
        int colorValueCount;
        // Walks the first attemptCount * 4 values. The index divided by 4 picks the stop, and the
        // remainder picks the field: 0 = position, 1 = red, 2 = green, 3 = blue.
        while (true) {
            colorValueCount = attemptCount * 4;
            if (i >= colorValueCount) {
                break;
            }
            int stopIndex = i / 4;
            double component = ((Float) values.get(i)).floatValue();
            int channel = i % 4;
            // Red and green are held in locals until the blue value of the same stop arrives. Only
            // then is the color written, with alpha fixed at 255 and each component scaled from
            // 0..1 to 0..255 (0.5 gives 127).
            if (channel != 0) {
                if (channel != 1) {
                    if (channel != 2) {
                        if (channel == 3) {
                            colors[stopIndex] = Color.argb(255, red, green, (int) (component * 255.0d));
                        }
                    } else {
                        green = (int) (component * 255.0d);
                    }
                } else {
                    red = (int) (component * 255.0d);
                }
            } else if (stopIndex > 0) {
                float previous = positions[stopIndex - 1];
                float position = (float) component;
                // A position not above the previous one is nudged by 0.01 from its own value. For
                // example, 0.5 after 0.5 becomes 0.51. The previous position is not used in the
                // result.
                if (previous >= position) {
                    positions[stopIndex] = position + 0.01f;
                } else {
                    positions[stopIndex] = (float) component;
                }
            } else {
                positions[stopIndex] = (float) component;
            }
            i++;
        }
        ColorGradient gradient = new ColorGradient(positions, colors);
        // With no values past the color groups, the result is the plain color gradient without
        // opacity stops.
        if (values.size() <= colorValueCount) {
            return gradient;
        }
        // Leftover values are read as (position, opacity) pairs. An odd extra value is dropped by
        // the integer division, e.g. 5 leftovers give 2 pairs.
        int opacityCount = (values.size() - colorValueCount) / 2;
        float[] opacityPositions = new float[opacityCount];
        float[] opacities = new float[opacityCount];
        int opacityIndex = 0;
        for (int index = colorValueCount; index < values.size(); index++) {
            // colorValueCount is a multiple of 4, so even indices hold opacity positions and odd
            // indices hold the opacity of the preceding position.
            if (index % 2 == 0) {
                opacityPositions[opacityIndex] = (Float) values.get(index);
            } else {
                opacities[opacityIndex] = (Float) values.get(index);
                opacityIndex++;
            }
        }
        float[] mergedPositions = gradient.positions;
        // With no color stops, the opacity positions alone define the output stops.
        if (mergedPositions.length == 0) {
            mergedPositions = opacityPositions;
        } else if (opacityCount != 0) {
            // Merge color and opacity stop positions in order, dropping duplicates
            int mergedLength = mergedPositions.length + opacityCount;
            float[] merged = new float[mergedLength];
            int duplicates = 0;
            int colorCursor = 0;
            int opacityCursor = 0;
            for (int k = 0; k < mergedLength; k++) {
                float opacityPosition = Float.NaN;
                float colorPosition;
                if (colorCursor < mergedPositions.length) {
                    colorPosition = mergedPositions[colorCursor];
                } else {
                    colorPosition = Float.NaN;
                }
                if (opacityCursor < opacityCount) {
                    opacityPosition = opacityPositions[opacityCursor];
                }
                // A two-way merge of sorted lists. When the color position is smaller, or there
                // are no opacity stops left, it takes the color position. When the opacity
                // position is smaller, or there are no color stops left, it takes the opacity
                // position. Equal positions are emitted once, advance both cursors and count a
                // duplicate.
                if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                    if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                        merged[k] = colorPosition;
                        colorCursor++;
                        opacityCursor++;
                        duplicates++;
                    } else {
                        merged[k] = opacityPosition;
                        opacityCursor++;
                    }
                } else {
                    merged[k] = colorPosition;
                    colorCursor++;
                }
            }
            // Each duplicate leaves one trailing slot filled with NaN. For example, colors [0, 1]
            // and opacities [0, 0.5, 1] fill [0, 0.5, 1, NaN, NaN] with 2 duplicates, and the copy
            // trims this to [0, 0.5, 1].
            if (duplicates == 0) {
                mergedPositions = merged;
            } else {
                mergedPositions = Arrays.copyOf(merged, mergedLength - duplicates);
            }
        }
        int length = mergedPositions.length;
        int[] mergedColors = new int[length];
        for (int k = 0; k < length; k++) {
            float position = mergedPositions[k];
            // Arrays.binarySearch needs both position arrays sorted ascending. A negative result
            // means the position is not a stop in that list.
            int colorStopIndex = Arrays.binarySearch(positions, position);
            int opacityStopIndex = Arrays.binarySearch(opacityPositions, position);
            // The first branch takes a position that is a color stop and is either absent from the
            // opacity list or its first opacity stop. It keeps the stop's RGB and computes only
            // the alpha.
            if (colorStopIndex >= 0 && opacityStopIndex <= 0) {
                int color = colors[colorStopIndex];
                int argb;
                resolveOpacity: {
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // opacity is used. Otherwise it scans for the first opacity stop at or after
                    // the position, stopping at the last.
                    if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                        int j = 1;
                        while (j < opacityCount) {
                            float stop = opacityPositions[j];
                            if (stop < position && j != opacityCount - 1) {
                                j++;
                                continue;
                            }
                            float opacity;
                            // Past the last opacity stop, that stop's opacity holds. Otherwise the
                            // two surrounding opacities are combined by the fraction of the way
                            // between them, e.g. 0.25 for position 0.25 between stops 0 and 1.
                            if (stop <= position) {
                                opacity = opacities[j];
                            } else {
                                int previous = j - 1;
                                float previousStop = opacityPositions[previous];
                                opacity = Interpolation.lerp(opacities[previous], opacities[j], (position - previousStop) / (stop - previousStop));
                            }
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            break resolveOpacity;
                        }
                        Assertions.fail("Unreachable code.");
                        return null;
                    }
                    argb = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                }
                mergedColors[k] = argb;
            } else {
                // A missing opacity position is turned into its insertion point, -(index + 1). For
                // example, -3 becomes index 2, which is the opacity stop just after the position.
                if (opacityStopIndex < 0) {
                    opacityStopIndex = -(opacityStopIndex + 1);
                }
                float opacity = opacities[opacityStopIndex];
                int argb;
                resolveColor: {
                    // With fewer than two color stops, or exactly at the first color position, the
                    // first color is returned unchanged, including its 255 alpha. Otherwise the
                    // bracketing color stops are found in the same way as the opacity stops above.
                    if (colorCount >= 2 && position != positions[0]) {
                        int j = 1;
                        while (j < colorCount) {
                            float stop = positions[j];
                            if (stop < position && j != colorCount - 1) {
                                j++;
                                continue;
                            }
                            // At or beyond the last color stop, that color is used with the
                            // resolved opacity.
                            if (j == colorCount - 1 && position >= stop) {
                                argb = Color.argb((int) (opacity * 255.0f), Color.red(colors[j]), Color.green(colors[j]), Color.blue(colors[j]));
                                break resolveColor;
                            }
                            int previous = j - 1;
                            float previousStop = positions[previous];
                            int end = colors[j];
                            // The RGB is blended between the surrounding color stops by the
                            // fractional distance, and the alpha comes from the opacity looked up
                            // above.
                            int blend = ColorBlend.evaluate((position - previousStop) / (stop - previousStop), colors[previous], end);
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(blend), Color.green(blend), Color.blue(blend));
                            break resolveColor;
                        }
                        Assertions.fail("Unreachable code.");
                        return null;
                    }
                    argb = colors[0];
                }
                mergedColors[k] = argb;
            }
        }
        return new ColorGradient(mergedPositions, mergedColors);
    }

    /**
     * Handles a carrier token reply. A non-empty "securityphone" is handed to the cache handler
     * together with the operator type. Otherwise the request is retried after 1500 ms while
     * attemptCount is below 2, and given up after that.
     */
    @Override
    public void onGetTokenComplete(JSONObject response) {
        response.getClass();
        String resultCode = response.optString("resultCode", "");
        String securityPhone = response.optString("securityphone", "");
        securityPhone.getClass();
        String phone = null;
        // A missing or empty phone field (both default to "") counts as no phone, which leads to a
        // retry or to giving up.
        if (securityPhone.length() > 0) {
            phone = securityPhone;
        }
        String operator = response.optString("operatorType", "");
        Logger3.info("CarrierPhoneCache", "getPhoneInfo 回调: resultCode=" + resultCode + ", hasPhone=" + (phone != null) + ", operator=" + operator + " (attempt=" + attemptCount + ")");
        if (phone != null) {
            // Delivery runs on the cache's handler, and the fetching flag is cleared so that a
            // later prefetch can start.
            CarrierPhoneCache.handler.post(new WebViewTask(3, phone, operator));
            CarrierPhoneCache.fetching = false;
        } else if (attemptCount < 2) {
            Logger3.warn("CarrierPhoneCache", "getPhoneInfo 失败 (" + resultCode + ")，1500ms 后重试");
            Handler handler = CarrierPhoneCache.handler;
            handler.postDelayed(new PhoneInfoRetry(attemptCount), 1500L);
        } else {
            // After the last attempt, fetching is cleared without posting any phone, so a new
            // prefetch may be started.
            Logger3.warn("CarrierPhoneCache", "getPhoneInfo 重试用尽，放弃预取");
            PhoneInfoState phoneState = CarrierPhoneCache.phoneState;
            CarrierPhoneCache.fetching = false;
        }
    }
}
