// Stand-in for the goldCity backend (not here): a plain HTTP server on 127.0.0.1, written on a
// socket so that Set-Cookie keeps its case. Every answer is JSON
// {"status", "message", "errors", "unLogin", "data"} computed from the request; the requests are kept.
package server;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements Runnable {
    /** A request as the server got it; path is what follows "goldCity/services/". */
    public static class Received {
        public final String path;
        public final Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, String> params = new HashMap<String, String>();

        Received(String path) {
            this.path = path;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<Received>();
    private final ServerSocket socket = new ServerSocket();
    private final File uploads = Files.createTempDirectory("goldcity-uploads").toFile();
    private final AtomicInteger count = new AtomicInteger();
    private final Gson gson = new Gson();

    public StubServer(int port) throws IOException {
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread thread = new Thread(this, "StubServer");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        socket.close();
    }

    /** The last request to the path, or null. */
    public Received last(String path) {
        Received found = null;
        for (Received r : received) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            // One connection is served at a time on this single thread, and each is closed after
            // one answer, so keep-alive reuse, HTTP/1.1's default, never happens.
            try (Socket client = socket.accept()) {
                handle(client.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handle(InputStream raw, OutputStream out) throws IOException {
        InputStream in = new BufferedInputStream(raw);
        String target = readLine(in).split(" ")[1];
        Received r = new Received(target.substring(target.indexOf("/services/") + 10));
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            r.headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        // Only Content-Length bounds the body. A chunked request body, which HTTP/1.1 allows, is
        // not read and counts as empty.
        String body = new String(in.readNBytes(Integer.parseInt(r.headers.getOrDefault("Content-Length", "0"))),
                StandardCharsets.ISO_8859_1);
        String type = r.headers.getOrDefault("Content-Type", "");
        byte[] file = null;
        if (type.startsWith("multipart/form-data")) {
            file = readParts(body, type.substring(type.indexOf("boundary=") + 9), r.params);
        } else {
            String form = new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    r.params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        }
        received.add(r);

        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        String cookie = null;
        String refusal = null;
        switch (r.path) {
            case "login":
                if (isBlank(r.params.get("phone")) || isBlank(r.params.get("password"))) {
                    refusal = "手机号和密码不能为空";
                } else {
                    cookie = "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "").toUpperCase();
                }
                break;
            case "merchant/charge_fee":
            case "merchant/pay_fee":
                String amount = r.params.get(r.path.endsWith("charge_fee") ? "charge_count" : "fee_price");
                if (amount == null || !amount.matches("[0-9.]+") || Float.parseFloat(amount) <= 0) {
                    refusal = "金额必须大于0";
                } else {
                    answer.put("data", String.format("GC%d%04d", System.currentTimeMillis(), count.incrementAndGet()));
                }
                break;
            case "upload/uploadImage":
                if (file == null || file.length == 0) {
                    refusal = "没有收到图片";
                } else {
                    File stored = new File(uploads, "img" + count.incrementAndGet() + ".jpg");
                    Files.write(stored.toPath(), file);
                    Map<String, Object> img = new LinkedHashMap<String, Object>();
                    img.put("fileName", stored.getName());
                    img.put("path", stored.getPath());
                    answer.put("data", img);
                }
                break;
            case "user/saveShare":
                if (isBlank(r.params.get("user_id"))) {
                    refusal = "缺少用户";
                }
                break;
            default:
                refusal = "没有这个接口: " + r.path;
        }
        answer.put("status", refusal == null);
        answer.put("message", refusal == null ? "成功" : refusal);
        answer.put("errors", refusal == null ? Collections.emptyList() : Collections.singletonList(refusal));
        answer.put("unLogin", false);

        byte[] json = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + json.length + "\r\nConnection: close\r\n"
                + (cookie == null ? "" : "Set-Cookie: " + cookie + "; Path=/\r\n") + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(json);
        out.flush();
    }

    /** Puts the text parts in params and gives the bytes of the part "file", or null. */
    private static byte[] readParts(String body, String boundary, Map<String, String> params) {
        byte[] file = null;
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (start < 0 || !m.find() || m.start() > start) {
                continue;
            }
            String data = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
            if ("file".equals(m.group(1))) {
                file = data.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(m.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
