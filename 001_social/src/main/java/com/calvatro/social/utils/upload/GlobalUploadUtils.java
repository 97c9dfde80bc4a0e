/*
 * Stores uploaded content through the platform file storage client and answers an UploadReturnDTO
 * that carries either the stored URL or an error message, never an exception. Each entry point
 * (request file, file on disk, file stream, byte stream) first reads its whole content into a byte
 * array, then passes it to doUpload. doUpload checks the config, derives a stored name and
 * extension with extOf and nameOf, checks the type and the size, preprocesses images and then
 * stores the bytes, filling the DTO's fields as it goes. Every static call goes to one shared
 * OdfsUpload instance.
 */
package com.calvatro.social.utils.upload;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Entry point for uploads: stores files through the platform file storage (OdfsUploadClient) and
 * answers their URL. Every upload is checked against the config's size limit and the configured
 * file types; images get their width, height and rotation filled in.
 */
public class GlobalUploadUtils {

    private static final Logger logger = LoggerFactory.getLogger(GlobalUploadUtils.class);

    /**
     * One stateless instance shared by every caller; all per-upload data lives in the DTO and
     * local variables.
     */
    private static final UploadInterface ODFS_UPLOAD = new OdfsUpload();

    private GlobalUploadUtils() {
    }

    public static UploadInterface getUploadInstance() {
        return ODFS_UPLOAD;
    }

    /** Uploads a request's file under its original name. */
    public static UploadReturnDTO uploadFile(MultipartFile multipart, UploadConfig config) {
        return getUploadInstance().uploadFile(multipart, config);
    }

    /**
     * Uploads a stream; fileName is a file name or path ("img/a.jpg") or a bare suffix ("jpg").
     */
    public static UploadReturnDTO uploadFile(ByteArrayInputStream in, String fileName, UploadConfig config) {
        return getUploadInstance().uploadFile(in, fileName, config);
    }

    /** Extension of a name or path ("a/b.JPG" gives "jpg"); a name without '.' is taken as the suffix itself. */
    static String extOf(String nameOrSuffix) {
        // Blank input has no extension, so the DTO's ext stays null and isImage() answers false.
        if (StringUtils.isBlank(nameOrSuffix)) {
            return null;
        }
        String s = nameOrSuffix.trim();
        // Cuts off any directory, with either slash kind, before looking for the dot, so a dot in
        // a directory name is never taken for the extension.
        int slash = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
        s = s.substring(slash + 1);
        int dot = s.lastIndexOf('.');
        // "a/b.JPG" leaves "b.JPG", dot 1, giving "jpg"; "jpg" has no dot and is itself the
        // suffix; "a." leaves an empty extension, which gives null.
        String ext = dot >= 0 ? s.substring(dot + 1) : s;
        return ext.isEmpty() ? null : ext.toLowerCase();
    }

    /** File name to store: the last part of a name or path, or "file.<suffix>" for a bare suffix. */
    static String nameOf(String nameOrSuffix, String ext) {
        // Only input with a '.' is taken as a name: "img/a.jpg" gives "a.jpg", while the bare
        // suffix "jpg" gives "file.jpg" and blank input gives "file".
        if (StringUtils.isNotBlank(nameOrSuffix) && nameOrSuffix.indexOf('.') >= 0) {
            String s = nameOrSuffix.trim();
            int slash = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
            return s.substring(slash + 1);
        }
        return ext == null ? "file" : "file." + ext;
    }

    /**
     * Upload through the local file storage client, which serves the files under one absolute
     * http URL, so the URL is kept with its scheme.
     */
    private static class OdfsUpload implements UploadInterface {

        @Override
        public UploadReturnDTO uploadFile(MultipartFile multipart, UploadConfig config) {
            UploadReturnDTO dto = new UploadReturnDTO();
            // Null or zero-length request files are refused before any read or config check.
            if (multipart == null || multipart.isEmpty()) {
                dto.setErrMsg("无效上传文件");
                return dto;
            }
            String name = multipart.getOriginalFilename();
            if (StringUtils.isBlank(name)) {
                // Without a client file name the form field name is used, so extension and type
                // checks run on that.
                name = multipart.getName();
            }
            try (InputStream in = multipart.getInputStream()) {
                return doUpload(readAll(in), name, config, dto);
            } catch (IOException e) {
                logger.error("error read upload file {}", name, e);
                dto.setErrMsg("读取上传文件失败");
                return dto;
            }
        }

        @Override
        public UploadReturnDTO uploadFile(File file, String suffix, UploadConfig config) {
            UploadReturnDTO dto = new UploadReturnDTO();
            if (!isValidConfig(config)) {
                dto.setErrMsg("无效上传配置");
                return dto;
            }
            if (!UploadFileUtils.isValidTempFile(file, config.getMaxSizeBites(), dto)) {
                return dto;
            }
            // A bare suffix replaces the file's own extension, e.g. file "tmp123.dat" with suffix
            // "png" is stored as "tmp123.png"; a blank suffix or one with a dot keeps the file
            // name as it is.
            String name = StringUtils.isNotBlank(suffix) && suffix.indexOf('.') < 0
                    ? stripExt(file.getName()) + "." + suffix : file.getName();
            try (InputStream in = new FileInputStream(file)) {
                return doUpload(readAll(in), name, config, dto);
            } catch (IOException e) {
                logger.error("error read upload file {}", file.getAbsolutePath(), e);
                dto.setErrMsg("读取上传文件失败");
                return dto;
            }
        }

        /**
         * Unlike the byte-array variant, this one closes the caller's stream in the finally block,
         * whether reading succeeds or fails.
         */
        @Override
        public UploadReturnDTO uploadFile(FileInputStream in, String suffix, UploadConfig config) {
            UploadReturnDTO dto = new UploadReturnDTO();
            if (in == null) {
                dto.setErrMsg("无效上传内容");
                return dto;
            }
            try {
                return doUpload(readAll(in), suffix, config, dto);
            } catch (IOException e) {
                logger.error("error read upload stream", e);
                dto.setErrMsg("读取上传内容失败");
                return dto;
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("error close upload stream", e);
                }
            }
        }

        @Override
        public UploadReturnDTO uploadFile(ByteArrayInputStream in, String suffix, UploadConfig config) {
            UploadReturnDTO dto = new UploadReturnDTO();
            if (in == null) {
                dto.setErrMsg("无效上传内容");
                return dto;
            }
            try {
                return doUpload(readAll(in), suffix, config, dto);
            } catch (IOException e) {
                logger.error("error read upload stream", e);
                dto.setErrMsg("读取上传内容失败");
                return dto;
            }
        }

        @Override
        public boolean isValidConfig(UploadConfig uploadConfig) {
            // A config is usable only with a non-blank pool name, since the pool names the storage
            // target of the upload call.
            return uploadConfig != null && StringUtils.isNotBlank(uploadConfig.getPoolName());
        }

        @Override
        public boolean supportMultiScheme() {
            // False makes setUrl keep the stored URL with its scheme instead of turning it
            // scheme-relative.
            return false;
        }

        /**
         * Order matters: the type is checked by name before the size, ext and name are set before
         * isImage() reads ext, and the DTO's URL is filled only after the storage answers with at
         * least one item.
         */
        private UploadReturnDTO doUpload(byte[] data, String nameOrSuffix, UploadConfig config, UploadReturnDTO dto) {
            if (!isValidConfig(config)) {
                dto.setErrMsg("无效上传配置");
                return dto;
            }
            String ext = extOf(nameOrSuffix);
            String name = nameOf(nameOrSuffix, ext);
            if (!UploadFileUtils.isLegalUploadFile(name)) {
                logger.error("upload file type not allowed: {}", name);
                dto.setErrMsg("不支持的文件类型");
                return dto;
            }
            // The size check reads a fresh stream over the buffered bytes, so the same data can be
            // read again for preprocessing and storing.
            if (!UploadFileUtils.isValidStream(new ByteArrayInputStream(data), config.getMaxSizeBites(), dto)) {
                return dto;
            }
            dto.setExt(ext);
            dto.setOriginName(name);
            InputStream toStore = null;
            if (dto.isImage()) {
                // Preprocessing may fill width, height and rotation in the DTO and hand back a
                // stream to store in place of the original bytes.
                toStore = UploadFileUtils.preProcessUploadImage(null, new ByteArrayInputStream(data), dto);
            }
            // A null from preprocessing, or a non-image, stores the original bytes unchanged.
            if (toStore == null) {
                toStore = new ByteArrayInputStream(data);
            }
            try {
                UploadResult result = OdfsUploadClient.getInstanceFromConfig().upload(name, config.getPoolName(), toStore);
                // A null result, no successful item or an empty detail list counts as failure; the
                // storage's exception text becomes errMsg when present, else a fixed message.
                if (result == null || result.getSuccessCount() <= 0 || result.getResultDetail().isEmpty()) {
                    logger.error("upload failed for {}: {}", name, result == null ? null : result.getException());
                    dto.setErrMsg(result == null || result.getException() == null ? "文件上传失败" : result.getException());
                    return dto;
                }
                // Only the first detail item is read, as exactly one stream is sent per call.
                ItemResult item = (ItemResult) result.getResultDetail().get(0);
                dto.setUrl(item.getUrl(), supportMultiScheme());
                dto.setBytes(item.getSize());
                return dto;
            } finally {
                try {
                    // toStore is set on every path before the upload call, so it is closed here
                    // whatever the outcome.
                    toStore.close();
                } catch (IOException e) {
                    logger.error("error close upload stream", e);
                }
            }
        }

        private static String stripExt(String name) {
            int dot = name.lastIndexOf('.');
            // The test dot > 0 keeps a name that only starts with a dot, such as ".profile",
            // whole.
            return dot > 0 ? name.substring(0, dot) : name;
        }

        /**
         * Reads until end of stream into memory, so the whole upload is held as one array before
         * the size limit is checked.
         */
        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }
}
