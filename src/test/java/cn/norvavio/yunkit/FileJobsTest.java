package cn.norvavio.yunkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import cn.norvavio.yunkit.api.v7.CloudV7Api;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.io.DeviceFileInfo;
import cn.norvavio.yunkit.io.RetryableUploader;
import cn.norvavio.yunkit.io.UploadStep;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.RecentListInfos;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v3.tags.TagFileInfo;
import cn.norvavio.yunkit.model.v5.DataResult;
import cn.norvavio.yunkit.model.v7.base.LinkBean;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;
import cn.norvavio.yunkit.model.v7.file.FileSearchInfoItemV7;
import cn.norvavio.yunkit.util.Codec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AccountService;
import stubserver.FileService;
import stubserver.StubServer;
import unnamed.CommitTask;

/** The file jobs of YunQing, YunFileWriter and YunFileReader against the stub drive server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileJobsTest {
    private static long user;
    private static String drive;
    private static Session session;
    private static YunQing qing;
    private static CloudV7Api v7;

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void logIn() throws Exception {
        YunKit.start();
        FileService.install(StubServer.get());
        String phone = YunKit.newPhone();
        user = AccountService.register(phone, null, "pw", "Ivy", 0, null);
        Map<String, String> c = YunKit.login(YunKit.smsSsid(phone), user);
        session = Session.fromJson(new JSONObject().put("wps_sid", c.get("wps_sid")).put("userid", c.get("uid")));
        YunKit.session = session;
        drive = Long.toString(FileService.driveOf(user));
        qing = new YunQing("test");
        v7 = qing.getCloudV7Api();
    }

    @AfterClass
    public static void logOut() {
        YunKit.session = null;
    }

    private File write(String name, byte[] content) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private FileInfo upload(String folder, String name, byte[] content) throws Exception {
        return new YunFileWriter(qing).writeCloudFile(session, folder, drive, name, null, write(name, content), null, null);
    }

    @Test
    public void listsAFolderAndReadsAFileMeta() throws Exception {
        long docs = FileService.mkdir(user, 0, "Docs");
        long a = FileService.put(user, docs, "a.txt", "alpha".getBytes(StandardCharsets.UTF_8));
        FileService.put(user, docs, "b.txt", "beta".getBytes(StandardCharsets.UTF_8));
        List<String> names = new ArrayList<>();
        for (FileInfoV7 f : v7.getSpecialFilesV7(drive, Long.toString(docs), false, false, false, "asc", "name", 0L, null).data.items) {
            names.add(f.name);
        }
        assertEquals(List.of("a.txt", "b.txt"), names);
        FileInfoV7 meta = v7.getFileInfo(drive, Long.toString(a)).data;
        assertEquals(5, meta.size);
        assertEquals(Codec.getSHA1("alpha"), meta.hash.sum);
    }

    @Test
    public void uploadGoesToTheStoreTheServerNamesAndIsCommitted() throws Exception {
        byte[] content = random(100_000);
        FileInfo info = upload("0", "up.bin", content);
        assertEquals("up.bin", info.fname);
        assertEquals(100_000, info.fsize);
        assertEquals(info.fsha, v7.getFileInfo(drive, info.fileid).data.hash.sum);
    }

    @Test
    public void downloadsAFileAndResumesAPartOnDisk() throws Exception {
        byte[] content = random(300_000);
        String id = Long.toString(FileService.put(user, 0, "down.bin", content));
        FileInfo info = FileInfo.fromFileId(drive, id, drive);
        File whole = new File(tmp.getRoot(), "whole.bin");
        new YunFileReader(qing).readCloudFile(session, info, whole, null);
        assertArrayEquals(content, Files.readAllBytes(whole.toPath()));

        File part = new File(tmp.getRoot(), "part.bin");
        Files.write(new File(tmp.getRoot(), "part.bin.tmp").toPath(), Arrays.copyOf(content, 120_000));
        new YunFileReader(qing).readCloudFile(session, info, part, null);
        assertArrayEquals(content, Files.readAllBytes(part.toPath()));
    }

    @Test
    public void aStreamReadBrokenOffAtTheStaticAddressIsNotWrittenAgain() throws Exception {
        byte[] content = random(200_000);
        String id = Long.toString(FileService.put(user, 0, "static.bin", content));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileService.breakDownload();
        assertThrows(YunException.class, () -> new YunFileReader(qing).readCloudFile(session, id, out, null));
        assertArrayEquals(Arrays.copyOf(content, out.size()), out.toByteArray());
    }

    @Test
    public void aStreamReadBrokenOffIsNotWrittenAgainThroughTheProxy() throws Exception {
        byte[] content = random(200_001);
        String id = Long.toString(FileService.put(user, 0, "proxied.bin", content));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Field kitType = YunConfig.class.getDeclaredField("mKitType");
        kitType.setAccessible(true);
        // kit type 1 turns proxy support on
        kitType.setInt(YunConfig.instance(), 1);
        try {
            FileService.breakDownload();
            assertThrows(YunException.class, () -> new YunFileReader(qing).readCloudFile(session, id, out, null));
        } finally {
            kitType.setInt(YunConfig.instance(), 0);
        }
        assertArrayEquals(Arrays.copyOf(content, out.size()), out.toByteArray());
    }

    @Test
    public void shareLinkIsCreatedAndRead() throws Exception {
        String id = Long.toString(FileService.put(user, 0, "shared.txt", "s".getBytes(StandardCharsets.UTF_8)));
        assertEquals(7, v7.openLink(drive, id, new JSONObject().put("expire_period", 7), "read", "anyone").data.expirePeriod);
        String linkId = v7.getFileInfo(drive, id, false, true, false, false).data.linkId;
        LinkBean link = v7.getFileLinkInfo(linkId).data;
        assertEquals(id, link.fileId);
        assertEquals("anyone", link.scope);
        assertEquals(7, link.opts.expirePeriod);
    }

    @Test
    public void taggedFileIsListedByItsTag() throws Exception {
        long a = FileService.put(user, 0, "tagged.txt", "t".getBytes(StandardCharsets.UTF_8));
        FileService.put(user, 0, "untagged.txt", "u".getBytes(StandardCharsets.UTF_8));
        long tag = qing.getDriveFileTagApi().creatTag(session, "work", 0).tagid;
        qing.getDriveFileTagApi().docCreateTag(session, new long[]{tag}, new long[]{0}, new long[]{a}, "test");
        List<FileInfo> files = qing.getDriveFileTagApi().getListFromTag(session, 0, 10, tag);
        assertEquals(1, files.size());
        assertEquals("tagged.txt", files.get(0).fname);
    }

    @Test
    public void searchFindsFilesByName() throws Exception {
        FileService.put(user, 0, "Quarterly-Report.doc", "r".getBytes(StandardCharsets.UTF_8));
        FileService.put(user, 0, "notes.txt", "n".getBytes(StandardCharsets.UTF_8));
        List<FileSearchInfoItemV7> items = v7.searchFilesV7("report", null, null, null, null, null, null, null, null, null,
                null, null, null, 20, null, null, null, null, null, null, null, null, null, null, null, null).data.items;
        assertEquals(1, items.size());
        assertEquals("Quarterly-Report.doc", items.get(0).file.name);
    }

    @Test
    public void historyListsEachVersionNewestFirst() throws Exception {
        FileService.put(user, 0, "draft.txt", "one".getBytes(StandardCharsets.UTF_8));
        String id = Long.toString(FileService.put(user, 0, "draft.txt", "second".getBytes(StandardCharsets.UTF_8)));
        List<FileInfoV7> versions = v7.getFileHistoriesV7(drive, id, 10).data.items;
        assertEquals(2, versions.size());
        assertEquals(Integer.valueOf(2), versions.get(0).version);
        assertEquals(6, versions.get(0).size);
        assertEquals(3, versions.get(1).size);
    }

    // ----- the rules the jobs rest on

    @Test
    public void blockUploadResumesAfterABrokenPart() throws Exception {
        byte[] content = random(6 * 1024 * 1024);
        int before = FileService.partsReceived();
        FileService.breakPart(2);
        FileInfo info = upload("0", "big.bin", content);
        // the second attempt sends only the part that failed
        assertEquals(before + 2, FileService.partsReceived());
        // the server commits only content matching the hash announced
        assertEquals(content.length, info.fsize);
    }

    @Test
    public void contentTheServerHoldsIsNotSentAgain() throws Exception {
        byte[] content = random(50_000);
        FileInfo first = upload("0", "first.bin", content);
        int before = FileService.partsReceived();
        FileInfo second = upload("0", "second.bin", content);
        assertEquals(before, FileService.partsReceived());
        assertEquals(first.fsha, second.fsha);
        assertEquals("second.bin", second.fname);
    }

    @Test
    public void refusalsReachTheCallerAsResultExceptions() throws Exception {
        assertEquals("fileNotExists", assertThrows(YunResultException.class,
                () -> v7.getFileInfo(drive, "999999")).getResult());
        assertEquals("parentNotExist", assertThrows(YunResultException.class,
                () -> upload("424242", "lost.bin", random(10))).getResult());
        YunKit.session = Session.fromJson(new JSONObject().put("wps_sid", "stale"));
        try {
            assertEquals("userNotLogin", assertThrows(YunResultException.class,
                    () -> v7.getFileInfo(drive, "1")).getResult());
        } finally {
            YunKit.session = session;
        }
    }

    @Test
    public void anUploaderUsedAgainReportsOnlyToTheUploadUnderWay() throws Exception {
        Set<UploadStep.OnUploadStepListener> listeners = new HashSet<>();
        List<Integer> heard = new ArrayList<>();
        UploadStep<FileInfoV3> step = new UploadStep<FileInfoV3>() {
            @Override
            public FileInfoV3 doUpload(CommitTask task) {
                heard.add(listeners.size());
                for (UploadStep.OnUploadStepListener listener : new ArrayList<>(listeners)) {
                    listener.onBeginUpload("1");
                }
                return null;
            }

            @Override
            public String getUploadName() {
                return "step";
            }

            @Override
            public void addOnUploadStepListener(UploadStep.OnUploadStepListener listener) {
                listeners.add(listener);
            }

            public void removeOnUploadStepListener(UploadStep.OnUploadStepListener listener) {
                listeners.remove(listener);
            }
        };
        RetryableUploader uploader = new RetryableUploader(qing, step);
        for (String name : new String[]{"one.txt", "two.txt"}) {
            DeviceFileInfo info = new DeviceFileInfo();
            info.setName(name);
            CommitTask task = new CommitTask();
            task.commitInfo = info;
            task.file = write(name, name.getBytes(StandardCharsets.UTF_8));
            task.tryCount = new AtomicInteger();
            task.triedStores = new HashSet<>();
            uploader.upload(task);
        }
        assertEquals(List.of(3, 3), heard);
        assertEquals(0, listeners.size());
    }

    @Test
    public void recentListReplyParsesIntoTheRecentList() throws Exception {
        JSONObject entry = new JSONObject();
        for (String key : new String[]{"apptype", "currentdeviceid", "currentdevicename", "currentdevicetype", "filesrc",
                "filesrctype", "fromname", "name", "operator", "originaldeviceid", "originaldevicename",
                "originaldevicetype", "path", "status", "summary"}) {
            entry.put(key, "x");
        }
        for (String key : new String[]{"ctime", "deleted", "estatus", "fileid", "fromuid", "groupid", "id", "mtime",
                "parentid"}) {
            entry.put(key, 1);
        }
        YunData recent = RecentListInfos.fromJsonObject(new JSONObject().put("result", "ok")
                .put("recentlistinfos", new JSONArray().put(entry.put("name", "r.doc"))));
        assertEquals("r.doc", ((RecentListInfos) recent).recentlistinfos.get(0).name);
    }

    @Test
    public void resultReplyFillsItsResultMsgAndAid() throws Exception {
        YunData result = DataResult.fromJsonObject(new JSONObject().put("result", "ok").put("msg", "done").put("aid", "7"));
        assertEquals("ok", ((DataResult) result).getResult());
        assertEquals("done", ((DataResult) result).getMsg());
        assertEquals("7", ((DataResult) result).aid);
    }

    @Test
    public void taggedFileKeepsASizeOfTwoGibibytesAndMore() throws Exception {
        assertEquals(3L << 30, TagFileInfo.fromJsonObject(new JSONObject().put("fsize", 3L << 30)).fsize);
    }
}
