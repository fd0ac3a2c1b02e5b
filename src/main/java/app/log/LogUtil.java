/*
 * Turns any number of values into one log text and writes it to android.util.Log, but only while
 * the shared enabled flag is set. log calls buildMessage, which renders each argument by its type
 * and adds the file, line and method of the caller found on the stack. log then passes the result
 * to writeLog in pieces of at most 4000 characters. log and writeLog both return at once while
 * enabled is false, so no text is built or written until some caller sets the flag.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {
    /**
     * Starts false, so no output appears until a caller sets it. Because it is an AtomicBoolean,
     * any thread can switch it and other threads see the change without locking.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public enum LogLevel {
        INFO, DEBUG, WARN, ERROR, VERBOSE
    }


    /**
     * Passes the whole varargs array through, so each value becomes its own numbered param under
     * the fixed tag "BasePopup".
     */
    public static void logError(Object... msg) {
        log(LogUtil.LogLevel.ERROR, "BasePopup", msg);
    }


    /**
     * Wraps the value in a one-element array so it is always logged as one param, even when it is
     * an Object[] that varargs would otherwise spread.
     */
    public static void logInfo(Object msg) {
        log(LogLevel.INFO, "BasePopup", new Object[]{msg});
    }

    /**
     * 构建日志信息msg
     */
    public static String buildMessage(Object... msg) {
        // With the arguments "a" and 5 the body is " {  params【0】 = a , params【1】 = 5  }". A
        // single argument gets no braces, and null or no arguments leave the body empty.
        StringBuilder msgBuilder = new StringBuilder();
        if (msg != null) {
            if (msg.length > 1) {
                msgBuilder.append(" {  ");
            }
            int index = 0;
            for (Object item : msg) {
                msgBuilder.append("params【").append(index).append("】").append(" = ");
                String result = "";
                //处理捕获的Throwable类型:将堆栈信息添加返回
                if (item instanceof String) {
                    result = (String) item;
                } else if (item instanceof Throwable) {
                    // Prints the throwable and then each cause in turn into one buffer, stopping
                    // when getCause returns null.
                    Throwable tr = (Throwable) item;
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    do {
                        tr.printStackTrace(pw);
                        tr = tr.getCause();
                    } while (tr != null);
                    result = sw.toString();
                    pw.close();
                } else if (item instanceof List) {
                    result = appendListLog((List) item);
                } else if (item instanceof Map) {
                    result = appendMapLog(item);
                } else if (item instanceof MotionEvent){
                    result = decodeMotionEvent((MotionEvent) item);
                } else {
                    // A null item also reaches this branch and renders as "null".
                    result = String.valueOf(item);
                }
                msgBuilder.append(result);
                if (index < msg.length - 1) {
                    msgBuilder.append(" , ");
                }
                index++;
            }
            if (msg.length > 1) {
                msgBuilder.append("  }");
            }
        }
        String message = msgBuilder.toString();
        //计算logger调用者位置
        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
        // Looks first for the frame just past LogUtil's own frames, then falls back to
        // java.util.logging.Logger and then android.util.Log. If none of them match, the header
        // shows unknown names and line -1.
        int stackOffset = findCallerIndex(traceElements, LogUtil.class);
        if (stackOffset == -1) {
            stackOffset = findCallerIndex(traceElements, Logger.class);
        }
        if (stackOffset == -1) {
            stackOffset = findCallerIndex(traceElements, Log.class);
        }
        StackTraceElement callerTraceElement = stackOffset == -1 ? null : traceElements[stackOffset];
        String className = "unknown";
        String methodName = "unknown";
        int lineNumber = -1;
        if (callerTraceElement != null) {
            // Takes the file name rather than the class name, so the header reads like
            // "(HomeActivity.java:42)".
            className = callerTraceElement.getFileName();
            methodName = callerTraceElement.getMethodName();
            lineNumber = callerTraceElement.getLineNumber();
        }
        //按照写入格式输出
        StringBuilder stringBuilder = new StringBuilder();
        String log = message;
        // The body is empty only when msg was null or had no items, and it is then replaced by a
        // fixed placeholder.
        if (TextUtils.isEmpty(message)) {
            log = ("json为空");
        } else {
            // Text that starts with { or [ is parsed and re-indented as a JSON object (2 spaces)
            // or array (4 spaces) between banner lines. A JSONException is swallowed and the raw
            // text is kept.
            try {
                if (message.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(message);
                    String jsonString = jsonObject.toString(2);
                    log = ("\n" + "================JSON================\n" + jsonString + "\n"
                            + "================JSON================\n");
                } else if (message.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(message);
                    String jsonString = jsonArray.toString(4);
                    log = ("\n" + "================JSONARRAY================\n" + jsonString + "\n"
                            + "================JSONARRAY================\n");
                }
            } catch (JSONException e) {

            }
        }
        // The final shape is "  (File.java:line) #method：", then a newline, then the body.
        stringBuilder
                .append("  (")
                .append(className)
                .append(":")
                .append(lineNumber)
                .append(") #")
                .append(methodName)
                .append("：")
                .append('\n')
                .append(log);
        message = stringBuilder.toString();

        return message;
    }

    /**
     * Returns the name of the action constant. Pointer down and up events carry their pointer
     * index, and any other action comes back as its raw number.
     */
    private static String decodeMotionEvent(MotionEvent event) {
        String action = null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: action = "ACTION_DOWN"; break;
            case MotionEvent.ACTION_UP: action = "ACTION_UP"; break;
            case MotionEvent.ACTION_MOVE: action = "ACTION_MOVE"; break;
            case MotionEvent.ACTION_CANCEL: action = "ACTION_CANCEL"; break;
            case MotionEvent.ACTION_HOVER_ENTER: action = "ACTION_HOVER_ENTER"; break;
            case MotionEvent.ACTION_HOVER_EXIT: action = "ACTION_HOVER_EXIT"; break;
            case MotionEvent.ACTION_HOVER_MOVE: action = "ACTION_HOVER_MOVE"; break;
            case MotionEvent.ACTION_OUTSIDE: action = "ACTION_OUTSIDE"; break;
            case MotionEvent.ACTION_SCROLL: action = "ACTION_SCROLL"; break;
            case MotionEvent.ACTION_BUTTON_PRESS: action = "ACTION_BUTTON_PRESS"; break;
            case MotionEvent.ACTION_BUTTON_RELEASE: action = "ACTION_BUTTON_RELEASE"; break;
            default:
                // For example, getAction() 0x0105 gives index bits 0x0100, which shift right by 8
                // to 1. The masked action is 5, ACTION_POINTER_DOWN, so the result is
                // "ACTION_POINTER_DOWN(1)".
                int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        action = "ACTION_POINTER_DOWN(" + index + ")";
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        action = "ACTION_POINTER_UP(" + index + ")";
                        break;
                    default:
                        action = Integer.toString(event.getAction());
                        break;
                }
                break;
        }
        return action;
    }

    /**
     * Starts with a newline and lists each entry on a tab-indented "key : value" line inside
     * braces. Keys and values go through String.valueOf, and an empty map gives "map is empty".
     */
    private static String appendMapLog(Object obj) {
        StringBuilder sb = new StringBuilder();
        Map<Object, Object> map = (Map<Object, Object>) obj;
        if (null == map) {
            sb.append("map is null");
        } else {
            if (map.isEmpty()) {
                sb.append("map is empty");
            } else {
                Set<Map.Entry<Object, Object>> set = map.entrySet();
                sb.append("\n");
                sb.append("{");
                sb.append("\n");
                sb.append("\t");
                Iterator<Map.Entry<Object, Object>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Object, Object> next = iterator.next();
                    String format = String.format("\t%1$s : %2$s", String.valueOf(next.getKey()),
                            String.valueOf(next.getValue()));
                    sb.append(format);
                    sb.append("\n");
                }
                sb.append("}");
            }
        }

        return sb.toString();
    }

    /**
     * Starts with a newline and puts each element on its own tab-indented line, so [1, 2] becomes
     * "\n\t1\n\t2\n". An empty list gives "list is empty".
     */
    private static String appendListLog(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (null == list) {
            sb.append("list is null");
        } else if (list.isEmpty()) {
            sb.append("list is empty");
        } else {
            sb.append("\n");
            for (Object item : list) {
                sb.append("\t").append(String.valueOf(item)).append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 查找实际调用者的索引位置
     */
    public static int findCallerIndex(StackTraceElement[] trace, Class<?> frameClass) {
        // Returns the index one past the end of the first run of frameClass frames, capped at the last
        // index, or -1 if frameClass never appears. For example, [getStackTrace, LogUtil, LogUtil,
        // Caller] gives 3.
        int found = -1;
        for (int i = 0; i < trace.length; i++) {
            StackTraceElement element = trace[i];
            //find last occurrence of log utils
            if (TextUtils.equals(element.getClassName(), frameClass.getName())) {
                found = i;
            } else if (found > -1) {
                //下一个索引就是实际调用者
                break;
            }
        }
        if (found != -1) {
            found++;
            if (found >= trace.length) {
                found = trace.length - 1;
            }
        }
        return found;
    }

    public static boolean isEnabled() {
        return enabled.get();
    }

    /**
     * Any exception thrown while building or writing is caught and printed, so a logging failure
     * never reaches the caller.
     */
    public static void log(LogUtil.LogLevel level, String tag, Object... msg) {
        if (!isEnabled()) {
            return;
        }
        try {
            final String message = buildMessage(msg);
            String content = message;
            // write long messages in chunks of 4000 characters
            if (content.length() > 4000) {
                // For example, 9500 characters go out as 4000 and 4000 here, and the last 1500 go
                // out in the final writeLog below.
                while (content.length() > 4000) {
                    writeLog(level, tag, content.substring(0, 4000));
                    content = content.substring(4000);
                }
            }
            writeLog(level, tag, content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the flag again because this method is public and can be called directly, without
     * going through log.
     */
    public static void writeLog(LogLevel level, String tag, String message) {
        if (!isEnabled()) {
            return;
        }
        switch (level) {
            case INFO:
                Log.i(tag, message);
                break;
            case DEBUG:
                Log.d(tag, message);
                break;
            case WARN:
                Log.w(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
            case VERBOSE:
                Log.v(tag, message);
                break;
            default:
                Log.i(tag, message);
        }
    }
}
