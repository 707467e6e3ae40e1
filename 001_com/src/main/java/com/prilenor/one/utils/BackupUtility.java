package com.prilenor.one.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility help to make backups.
 */
public class BackupUtility {

  /**
   * Filter file name list according to target directory.
   * @param parentDir target directory
   * @param fileNames source file name list
   * @return filtered file name list
   * @throws IllegalArgumentException if parentDir is null
   */
  public static List<String> getExistingFileNames(File parentDir, List<String> fileNames) {
    if (parentDir == null) {
      throw new IllegalArgumentException("Illegal argument 'parentDir'.");
    }


    // Only a null parentDir is an error; a null name list yields an empty result.
    if (fileNames == null) {
      return new ArrayList<String>();
    }

    List<String> existingNames = new ArrayList<String>();
    for (String fileName : fileNames) {
      // Names resolve against parentDir; the input order and any duplicates are kept.
      if (new File(parentDir, fileName).exists()) {
        existingNames.add(fileName);
      }
    }
    return existingNames;
  }

  /**
   * Make full backup of directory.
   * @param srcDir Directory to backup
   * @param destDir Directory where backup will be placed
   * @param backupFolderName Name of directory where backup will be placed
   * @return new created backup directory
   * @throws IllegalArgumentException if srcDir of destDir is null or not directory or backupFolderName is incorrect
   * @throws Exception if I/O error is detected.
   */
  public static File backupFiles(File srcDir, File destDir, String backupFolderName)
    throws Exception {
    return backupFiles(srcDir, null, destDir, backupFolderName);
  }

  /**
   * Make partial backup of directory.
   * @param srcDir Directory to backup
   * @param fileNames List of names wich will be backuped or empty if all files will be backuped
   * @param destDir Directory where backup will be placed
   * @param backupFolderName Name of directory where backup will be placed
   * @return new created backup directory
   * @throws IllegalArgumentException if srcDir of destDir is null or not directory or backupFolderName is incorrect
   * @throws Exception if I/O error is detected.
   */
  public static File backupFiles(File srcDir, List<String> fileNames, File destDir, String backupFolderName)
    throws Exception {
    if ((srcDir == null) || !srcDir.isDirectory()) {
      throw new IllegalArgumentException("Illegal argument 'srcDir'");
    }

    if ((destDir == null) || !destDir.isDirectory()) {
      throw new IllegalArgumentException("Illegal argument 'destDir'");
    }

    if ((backupFolderName == null) || backupFolderName.length() == 0) {
      throw new IllegalArgumentException("Illegal argument 'backupFolderName'");
    }

    File backupDir;

    // Paths are compared ignoring case, so directories differing only in letter case count as the
    // same. A full copy into itself would also copy the backup folder, so an explicit name list is
    // required in that case.
    if (srcDir.getCanonicalPath().equalsIgnoreCase(destDir.getCanonicalPath())) {
      if ((fileNames == null) || fileNames.size() == 0) {
        throw new IllegalArgumentException("Impossible make directory backup into itself.");
      }

      for (String fileName : fileNames) {
        // No listed name may start with the backup folder base name, since generated folders are
        // that base plus a number. Null entries are skipped by this check.
        if ((fileName != null) && fileName.startsWith(backupFolderName)) {
          throw new IllegalArgumentException("Impossible make directory backup into itself. Incorrect name has been found in backup list: " + fileName);
        }
      }
    }

    try {
      backupDir = generateBackupDir(destDir, backupFolderName);

      if (!backupDir.exists() && !backupDir.mkdirs()) {
        throw new Exception("Backuping failed because of unable to create folder '" + backupDir.getAbsolutePath() + "'");
      }

      // A null or empty list means the whole directory is copied.
      if ((fileNames == null) || fileNames.size() == 0) {
        SimpleUtility.copyDirectory(srcDir, backupDir, false);
      } else {
        for (String name : fileNames) {
          File srcFile = new File(srcDir, name);
          // Names that are neither a file nor a directory under srcDir are skipped without error.
          if (srcFile.isFile()) {
            SimpleUtility.copyFile(srcFile, new File(backupDir, name), false);
          } else if (srcFile.isDirectory()) {
            SimpleUtility.copyDirectory(srcFile, new File(backupDir, name), false);
          }
        }
      }
    }
    catch (Exception ex) {
      // Argument errors above are thrown as they are; everything from folder creation onward is
      // wrapped with both paths.
      throw new Exception("Unable to make backup of '" + srcDir.getAbsolutePath() + "' into '" + destDir.getAbsolutePath() + "'", ex);
    }
    return backupDir;
  }

  /**
   * Inner method to generate name of new created backup directory
   * @param parentDir Directory to backup
   * @param baseName Name of directory
   * @return File descriptor for new directory
   */
  private static File generateBackupDir(File parentDir, String baseName) {
    // Probes base+0, base+1, … and returns the first name that does not exist. With "bak0" and
    // "bak1" present, "bak2" is returned.
    int index = 0;
    File backupDir = new File(parentDir, baseName + index);
    while (backupDir.exists()) {
      backupDir = new File(parentDir, baseName + ++index);
    }
    return backupDir;
  }
}
