/*
 * Checks both image upload endpoints end to end through MockMvc. Each JSON reply is parsed, and
 * the returned path or URL is used twice: once to read the file straight from
 * OdfsUploadClient.storageDir(), and once to fetch it back over HTTP. Both byte arrays must equal
 * the bytes that were sent. A plain-text upload to the form endpoint must then be refused with an
 * error message and no data.
 */
package com.calvatro.social.web.upload;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.social.web.FrontTestBase;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/** Uploads: an image through /fileUpload/putObjectWithForm, a picture through /social/social/fileUpload, both kept by the file storage and served at their URLs. */
class FileUploadGroupTest extends FrontTestBase {

    /**
     * Every step runs in one test because the later fetches reuse URLs returned by the earlier
     * uploads.
     */
    @Test
    void uploadedFilesAreStoredAndOtherTypesRefused() throws Exception {
        // The nanoTime suffix gives each run different bytes, so a file left by an earlier run
        // cannot make the comparisons pass.
        byte[] png = ("png" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        byte[] jpg = ("jpg" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        // The post-processor switches the multipart request to GET, which is the method this
        // endpoint is called with here. The reply's data object carries fileName and filePath.
        JSONObject image = JSON.parseObject(mockMvc.perform(multipart("/fileUpload/putObjectWithForm")
                .file(new MockMultipartFile("file", "a.png", "image/png", png)).with(r -> { r.setMethod("GET"); return r; }))
                .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString()).getJSONObject("data");
        assertEquals("a.png", image.getString("fileName"));
        assertArrayEquals(png, stored(image.getString("filePath")));
        JSONObject picture = JSON.parseObject(mockMvc.perform(multipart("/social/social/fileUpload")
                .file(new MockMultipartFile("file", "b.jpg", "image/jpeg", jpg)).param("companyId", "42"))
                .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString()).getJSONObject("data");
        assertEquals(".jpg", picture.getString("type"));
        assertEquals(jpg.length, picture.getLongValue("size"));
        // The stored name is the companyId followed by digits, for example 42 then 1700 gives
        // 421700.jpg, so the uploaded name b.jpg is not kept.
        assertEquals(true, picture.getString("fileName").matches("42\\d+\\.jpg"));
        assertArrayEquals(jpg, stored(picture.getString("url")));
        // the answered URLs serve the files
        assertArrayEquals(png, served(image.getString("filePath")));
        // Fetching through MockMvc checks the application's own mapping of the returned URL, not
        // only what is on disk.
        assertArrayEquals(jpg, served(picture.getString("url")));
        // a text file is not an image: refused, nothing answered
        mockMvc.perform(multipart("/fileUpload/putObjectWithForm").file(new MockMultipartFile("file", "notes.txt", "text/plain", png))
                .with(r -> { r.setMethod("GET"); return r; }))
                .andExpect(jsonPath("$.message").value("传入文件不是图片")).andExpect(jsonPath("$.data").doesNotExist());
    }

    /** The bytes the program serves at an answered URL. */
    private byte[] served(String url) throws Exception {
        // Everything before URL_PATH, such as scheme and host, is cut off so MockMvc gets a local
        // path. A URL without URL_PATH makes substring throw, and the test fails.
        return mockMvc.perform(get(url.substring(url.indexOf(OdfsUploadClient.URL_PATH)))).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
    }

    /** The bytes the local file storage holds under an answered URL. */
    private byte[] stored(String url) throws Exception {
        // The text after the path prefix names the file relative to storageDir. A missing file
        // makes readAllBytes throw.
        return Files.readAllBytes(OdfsUploadClient.storageDir().resolve(url.substring(url.indexOf(OdfsUploadClient.URL_PATH) + 6)));
    }
}
