/*
 * Stand-in for the karaoke box (a device): the line server the remote app reaches at the Wi-Fi
 * gateway on port 1989 (commands) and 1890 (control keys). It keeps the queue, playback and
 * settings as state, built from what the app sends, and its YouTube set-up from
 * stubs/standin/data/box.json. Runs in a Robolectric test JVM or from main().
 */
package standin.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrevio.socket.constants.ISyrevioSocketConstant;
import com.syrevio.socket.hanetinterface.ISyrevioSocketListener;
import com.syrevio.socket.root.SyncPortObject;
import com.syrevio.socket.root.SyrevioMessageWorker;
import com.syrevio.socket.server.SyrevioServerMessageWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import standin.Data;
import standin.NasServer;

/**
 * Accepts links on a command port and a control port, each served by a message worker whose
 * callbacks come back here; control lines are only recorded, while command lines are recorded and
 * then dispatched on the number before the first colon. Handlers change queue, playback, tone,
 * update and settings state under the instance lock, answering the sender or broadcasting to every
 * command session. Each ready command session first gets the GZIP-and-Base64 state, then a USB
 * listing when a stick folder is set. A session's sync port is the command port plus DELTA_PORT
 * plus its worker id.
 */
public class KaraokeBox implements ISyrevioSocketListener, ISyrevioSocketConstant {
    public static final String HOST = "127.0.0.1";
    /** Where the box mounts USB storage; paths the app sends are below it. */
    public static final String USB_ROOT = "/mnt/media_rw";
    private static final long DEFAULT_DURATION = 240000;
    /** The box's own software version and its release date (the about screen's answer). */
    private static final String VERSION = "3.2.1";
    private static final String RELEASED = "2026-08-20";
    // The project's worker relaxes StrictMode, which needs Robolectric; a plain JVM uses the base worker.
    private static final boolean ANDROID = androidAvailable();

    private final int mPort;
    private final int mControlPort;
    private final File mDbDir;
    private final File mUsbDir;
    private final List<ServerSocket> mServers = new CopyOnWriteArrayList<>();
    private final List<Thread> mAcceptors = new CopyOnWriteArrayList<>();
    private final AtomicInteger mNextId = new AtomicInteger();
    private final AtomicInteger mConnections = new AtomicInteger();
    private final Map<SyrevioMessageWorker, Integer> mSessions = new ConcurrentHashMap<>();
    private final Set<SyrevioMessageWorker> mControlSessions = ConcurrentHashMap.newKeySet();
    private final List<String> mReceived = new CopyOnWriteArrayList<>();
    private final List<String> mControlKeys = new CopyOnWriteArrayList<>();
    private volatile boolean mLog;

    private final List<JsonObject> mQueue = new ArrayList<>();
    private final JsonObject mSettings = new JsonObject();
    private final Map<Integer, String> mOptions = new HashMap<>();
    private final Map<String, JsonObject> mKtvs = new HashMap<>();
    private String mSerial = "KB0001";
    private String mKtvId = "";
    private String mNas = "";
    private int mPlay = -1;
    private int mTone;
    private int mLip = 1;
    private int mVolume = 10;
    private long mPosition;
    private boolean mUpdateAvailable;
    private boolean mUpdateOffered;
    private boolean mUpdateDownloaded;

    /**
     * dbDir holds the .cblite files whose md5 the box reports; usbDir plays the USB stick (may be
     * null: no stick).
     */
    public KaraokeBox(int port, int controlPort, File dbDir, File usbDir) {
        mPort = port;
        mControlPort = controlPort;
        mDbDir = dbDir;
        mUsbDir = usbDir;
        mSettings.addProperty("box_name", "Karaoke Box");
        mSettings.addProperty("score", false);
        mSettings.addProperty("upnext", true);
        mSettings.addProperty("use_nas", false);
        mSettings.addProperty("use_assistant", false);
    }

    public KaraokeBox(File dbDir, File usbDir) {
        this(1989, 1890, dbDir, usbDir);
    }

    public synchronized void setSerial(String serial) {
        mSerial = serial;
    }

    public synchronized void setUpdateAvailable(boolean available) {
        mUpdateAvailable = available;
    }

    /** Registers a KTV venue the box can be linked to; infoJson holds owner, address, city, phone, name, email. */
    public synchronized void addKtv(String ktvId, String infoJson) {
        JsonObject info = JsonParser.parseString(infoJson).getAsJsonObject();
        info.addProperty("KTVId", ktvId);
        mKtvs.put(ktvId, info);
    }

    /** The venue NAS holding the offline YouTube and SoundCloud catalogues, reported in the initial state; the box uses it. */
    public synchronized void setNas(String host) {
        mNas = host;
        mSettings.addProperty("use_nas", !host.isEmpty());
    }

    /** The NAS has new offline catalogues: every connected remote is told their versions (100 YouTube, 101 SoundCloud). */
    public synchronized void publishNasCatalogues(String youtubeVersion, String soundcloudVersion) {
        if (youtubeVersion != null) broadcast("100:" + youtubeVersion);
        if (soundcloudVersion != null) broadcast("101:" + soundcloudVersion);
    }

    public void start() throws IOException {
        listen(mPort, false);
        listen(mControlPort, true);
    }

    public void stop() {
        for (ServerSocket server : mServers) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        mServers.clear();
        // A closed port still accepts until its accept thread has left accept(): wait for it, so no link comes after stop.
        for (Thread accept : mAcceptors) {
            try {
                accept.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        mAcceptors.clear();
        for (SyrevioMessageWorker worker : mSessions.keySet()) worker.closeConnect();
        for (SyrevioMessageWorker worker : mControlSessions) worker.closeConnect();
    }

    /** Cuts every command link without a session end, as a lost Wi-Fi link would. */
    public void dropClients() {
        for (SyrevioMessageWorker worker : mSessions.keySet()) worker.closeConnect();
    }

    /** Every line received on the command port, in order. */
    public List<String> getReceived() {
        return new ArrayList<>(mReceived);
    }

    /** Every line received on the control port, in order. */
    public List<String> getControlKeys() {
        return new ArrayList<>(mControlKeys);
    }

    public synchronized List<String> getQueueIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject song : mQueue) ids.add(song.get("id").getAsString());
        return ids;
    }

    /** Number of command-port connections accepted so far. */
    public int getConnectionCount() {
        return mConnections.get();
    }

    private void listen(int port, boolean control) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(HOST), port));
        mServers.add(server);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    SyrevioMessageWorker worker = newWorker(socket, mNextId.incrementAndGet(), control);
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException ignored) {
                }
            }
        }, "KaraokeBox-" + port);
        accept.setDaemon(true);
        accept.start();
        mAcceptors.add(accept);
    }

    private SyrevioMessageWorker newWorker(Socket socket, int id, boolean control) {
        SyrevioMessageWorker worker;
        if (ANDROID) {
            SyrevioServerMessageWorker serverWorker = new SyrevioServerMessageWorker(socket, id, null) {
                @Override
                public void onPreConnect() {
                    super.onPreConnect();
                    onSessionReady(this);
                }
            };
            serverWorker.setSyrevioServerListener(this);
            if (!control) {
                serverWorker.setSyncPortObject(new SyncPortObject(syncPortOf(id)));
            }
            worker = serverWorker;
        } else {
            worker = new SyrevioMessageWorker(socket, id) {
                @Override
                public void onPreConnect() {
                    if (!control) sendMessage("77:" + syncPortOf(id));
                    onSessionReady(this);
                }
            };
        }
        if (control) mControlSessions.add(worker);
        worker.setSocketListener(this);
        return worker;
    }

    private int syncPortOf(int workerId) {
        return mPort + DELTA_PORT + workerId;
    }

    @Override
    public void onConnect(SyrevioMessageWorker worker) {
        if (!mControlSessions.contains(worker)) {
            mSessions.put(worker, syncPortOf(worker.getWorkerId()));
            mConnections.incrementAndGet();
        }
    }

    @Override
    public void onDisconnect(SyrevioMessageWorker worker) {
        mSessions.remove(worker);
        mControlSessions.remove(worker);
    }

    @Override
    public void onMessageReceived(SyrevioMessageWorker worker, String message) {
        if (mLog) System.out.println((mControlSessions.contains(worker) ? "control " : "") + "<- " + message);
        if (mControlSessions.contains(worker)) {
            mControlKeys.add(message);
        } else {
            mReceived.add(message);
            try {
                handle(worker, message);
            } catch (RuntimeException e) {
                if (mLog) System.out.println("ignored: " + e);
            }
        }
    }

    private synchronized void onSessionReady(SyrevioMessageWorker worker) {
        if (mControlSessions.contains(worker)) return;
        worker.sendMessage("1:" + compress(state().toString()));
        if (mUsbDir != null) worker.sendMessage(usbListing(USB_ROOT));
    }

    private synchronized void handle(SyrevioMessageWorker worker, String line) {
        int colon = line.indexOf(':');
        if (colon <= 0) return;
        int command = Integer.parseInt(line.substring(0, colon));
        String data = line.substring(colon + 1);
        String[] parts = data.split("\\|+");
        switch (command) {
            case 2:
                worker.sendMessage("2:" + md5("karaoke.cblite") + "/" + md5("karaoke_download.cblite") + "|" + mSessions.get(worker));
                break;
            case 3:
            case 4:
                addSong(command == 4, command == 4 && data.startsWith("/") ? usbSong(data) : parseJson(decode(data)));
                break;
            case 29:
                addSong(false, usbSong(data));
                break;
            case 7:
                removeSong(data);
                break;
            case 9:
            case 10:
                mVolume += command == 9 ? 1 : -1;
                break;
            case 19:
                worker.sendMessage(usbListing("1".equals(data) ? USB_ROOT : data));
                break;
            case 30:
                ktv(worker, parts);
                break;
            case 50:
                mPosition = Long.parseLong(data);
                broadcast(progress());
                break;
            case 85:
                if (!mQueue.isEmpty()) mPlay = -mPlay;
                break;
            case 86:
                mLip = mLip == 2 ? 1 : 2;
                broadcast("86:" + mLip);
                break;
            case 87:
                if (!mQueue.isEmpty()) removeSong(mQueue.get(0).get("id").getAsString());
                break;
            case 88:
                mPosition = 0;
                broadcast(progress());
                break;
            case 97:
                update(worker, data);
                break;
            case 99:
                setting(worker, parts);
                break;
            case 213:
                worker.sendMessage("213:1");
                break;
            case 214:
            case 215:
                mTone += command == 214 ? 1 : -1;
                broadcast(command + ":" + mTone);
                break;
            default:
                break;
        }
    }

    /** select appends a new song; insert puts it behind the playing one, moving it there when queued later. The reply names its place: 56 playing, 55 next, 54 later. */
    private void addSong(boolean next, JsonObject song) {
        if (song == null || !song.has("id")) return;
        String id = song.get("id").getAsString();
        song.addProperty("isProcessingData", false);
        int index = indexOf(id);
        if (index < 0) {
            if (next && mQueue.size() > 1) mQueue.add(1, song);
            else mQueue.add(song);
        } else if (next && index > 1) {
            mQueue.add(1, mQueue.remove(index));
        }
        if (mQueue.size() == 1 && index < 0) {
            mPlay = 1;
            mPosition = 0;
        }
        index = indexOf(id);
        broadcast("6:" + (index == 0 ? 56 : index == 1 ? 55 : 54) + "|" + compress(mQueue.get(index).toString()));
    }

    private void removeSong(String id) {
        int index = indexOf(id);
        if (index < 0) return;
        mQueue.remove(index);
        if (index == 0) {
            mPosition = 0;
            if (mQueue.isEmpty()) mPlay = -1;
        }
        broadcast("7:" + id);
    }

    private int indexOf(String id) {
        for (int i = 0; i < mQueue.size(); i++) {
            if (mQueue.get(i).get("id").getAsString().equalsIgnoreCase(id)) return i;
        }
        return -1;
    }

    private String progress() {
        long duration = DEFAULT_DURATION;
        if (!mQueue.isEmpty() && mQueue.get(0).has("duration") && mQueue.get(0).get("duration").getAsLong() > 0) {
            duration = mQueue.get(0).get("duration").getAsLong();
        }
        return "50:" + duration + "|" + Math.min(mPosition, duration);
    }

    private void ktv(SyrevioMessageWorker worker, String[] parts) {
        String port = parts.length > 1 ? parts[1] : "";
        if (!port.equals(String.valueOf(mSessions.get(worker)))) {
            worker.sendMessage("30:3");
            return;
        }
        if (parts.length < 3) {
            JsonObject current = mKtvs.get(mKtvId);
            worker.sendMessage(current == null ? "30:-2|" + port : "30:2|" + port + "|" + encode(current.toString()));
            return;
        }
        JsonObject info = mKtvs.get(parts[2]);
        if (info == null) {
            worker.sendMessage("30:-5|" + port + "|" + encode("KTV " + parts[2] + " not found"));
        } else if ("2".equals(parts[0])) {
            mKtvId = parts[2];
            worker.sendMessage("30:2|" + port + "|" + encode(info.toString()));
            broadcast("198:" + mKtvId);
        } else {
            worker.sendMessage("30:1|" + port + "|" + encode(info.toString()));
        }
    }

    /** 8 = check on connect, 2 = check (or the app's acknowledgement of an offer), 0 = OK (download, then install), 1 = cancel. */
    private void update(SyrevioMessageWorker worker, String data) {
        switch (data) {
            case "8":
                worker.sendMessage(offerUpdate() ? "97:1" : "97:9");
                break;
            case "2":
                if (mUpdateOffered) mUpdateOffered = false;
                else worker.sendMessage(offerUpdate() ? "97:1" : "97:0");
                break;
            case "0":
                if (mUpdateDownloaded) {
                    mUpdateDownloaded = false;
                    mUpdateAvailable = false;
                    worker.sendMessage("97:6");
                } else if (mUpdateAvailable) {
                    mUpdateDownloaded = true;
                    worker.sendMessage("97:5");
                    worker.sendMessage("97:3");
                }
                break;
            default:
                mUpdateOffered = false;
                break;
        }
    }

    private boolean offerUpdate() {
        mUpdateOffered = mUpdateAvailable;
        return mUpdateAvailable;
    }

    private void setting(SyrevioMessageWorker worker, String[] parts) {
        int code = Integer.parseInt(parts[0]);
        String value = parts.length > 1 ? parts[1] : null;
        switch (code) {
            case 1:
                if (value != null) mSettings.addProperty("box_name", value);
                break;
            case 3:
                mSettings.addProperty("upnext", Boolean.parseBoolean(value));
                break;
            case 8:
                mSettings.addProperty("use_nas", Boolean.parseBoolean(value));
                break;
            case 26:
                mSettings.addProperty("score", Boolean.parseBoolean(value));
                break;
            case 4:
                worker.sendMessage("99:4|" + encode(mSettings.get("box_name").getAsString() + "\n" + VERSION + "\n" + RELEASED));
                return;
            case 5:
                worker.sendMessage("99:5|" + encode("Serial: " + mSerial));
                return;
            case 6:
                worker.sendMessage("99:6|" + encode(mDbDir.getUsableSpace() / (1024 * 1024) + " MB"));
                return;
            case 9:
                String[] ktvSerial = value == null ? new String[0] : value.split(",");
                if (ktvSerial.length == 2 && ktvSerial[0].equals(mKtvId)) worker.sendMessage("99:9|" + ktvSerial[1]);
                return;
            default:
                if (value != null) mOptions.put(code, value);
                // Mall and music mode change what every remote shows: the box tells them its new state.
                if (code == 210 || code == 211) broadcast("1:" + compress(state().toString()));
                return;
        }
        worker.sendMessage("99:" + encode(mSettings.toString()));
    }

    private JsonObject state() {
        JsonObject state = new JsonObject();
        state.addProperty("serial", mSerial);
        state.addProperty("ktvId", mKtvId);
        state.addProperty("ip_address", HOST);
        state.addProperty("nas", mNas.isEmpty() ? "" : mNas + ":" + NasServer.FILES_PORT);
        if (!mNas.isEmpty()) {
            state.addProperty("nasYoutube", mNas);
            state.addProperty("nasSoundcloudIp", mNas);
        }
        state.addProperty("type_box", "0");
        state.addProperty("md5", md5("karaoke.cblite"));
        state.addProperty("is_tone", true);
        state.addProperty("play", mPlay);
        state.addProperty("tone", mTone);
        state.addProperty("lip", mLip);
        state.addProperty("current_position", mPosition);
        state.addProperty("duration", mQueue.isEmpty() ? 0 : DEFAULT_DURATION);
        state.addProperty("is_score_mode_syrevio", mSettings.get("score").getAsBoolean());
        state.addProperty("is_score_mode_yt", Boolean.parseBoolean(mOptions.get(20)));
        state.addProperty("enableL4", Boolean.parseBoolean(mOptions.get(13)));
        state.addProperty("is_mall_mode", Boolean.parseBoolean(mOptions.get(210)));
        state.addProperty("is_music_mode", Boolean.parseBoolean(mOptions.get(211)));
        // The box's YouTube set-up (backends, NAS search, player quality, safe search): stubs/standin/data/box.json.
        Data.file("box").getAsJsonObject().entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        JsonArray datas = new JsonArray();
        for (JsonObject song : mQueue) datas.add(song);
        state.add("datas", datas);
        return state;
    }

    private JsonObject usbSong(String path) {
        File file = usbFile(path);
        if (file == null || !file.isFile()) return null;
        JsonObject song = new JsonObject();
        song.addProperty("id", path.hashCode() + "_U");
        song.addProperty("fullName", file.getName());
        boolean audio = file.getName().toLowerCase().matches(".*\\.(mp3|wav|flac|ogg)");
        song.addProperty(audio ? "audioPath" : "videoPath", path);
        return song;
    }

    /** Lists a USB folder as {"parent", "all_files", "type_box"}; a bad path lists the root, no stick an empty root. */
    private String usbListing(String path) {
        String parent = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        File dir = usbFile(parent);
        if (dir == null || !dir.isDirectory()) {
            parent = USB_ROOT;
            dir = usbFile(USB_ROOT);
        }
        JsonArray names = new JsonArray();
        String[] files = dir == null ? null : dir.list();
        if (files != null) {
            Arrays.sort(files);
            for (String name : files) names.add(name);
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("parent", parent);
        listing.add("all_files", names);
        listing.addProperty("type_box", 0);
        return "19:" + compress(listing.toString());
    }

    private File usbFile(String path) {
        if (mUsbDir == null || !path.startsWith(USB_ROOT)) return null;
        try {
            File root = mUsbDir.getCanonicalFile();
            File file = new File(root, path.substring(USB_ROOT.length())).getCanonicalFile();
            return file.toPath().startsWith(root.toPath()) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void broadcast(String message) {
        for (SyrevioMessageWorker worker : mSessions.keySet()) worker.sendMessage(message);
    }

    private String md5(String name) {
        File file = new File(mDbDir, name);
        if (!file.isFile()) return "";
        try (InputStream in = Files.newInputStream(file.toPath())) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    private static JsonObject parseJson(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** Base64 of UTF-8 text, as the app's Base64Utils. */
    static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    /** GZIP then Base64, as the app's StringUtils.compress. */
    static String compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static boolean androidAvailable() {
        try {
            Class.forName("android.os.StrictMode");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Usage: KaraokeBox dbDir [usbDir] [port] [controlPort]; logs what it receives. */
    public static void main(String[] args) throws Exception {
        KaraokeBox box = new KaraokeBox(args.length > 2 ? Integer.parseInt(args[2]) : 1989,
                args.length > 3 ? Integer.parseInt(args[3]) : 1890,
                new File(args.length > 0 ? args[0] : "."), args.length > 1 ? new File(args[1]) : null);
        box.mLog = true;
        box.start();
        System.out.println("box listening on " + HOST + ":" + box.mPort + " and control " + box.mControlPort);
        Thread.currentThread().join();
    }
}
