package com.garbedor.hedgehog.domain.repositories;

import java.io.File;

import continuations.Continuation;

public interface BackupRepository {

    /**
     * Export takes a path string, while import takes a File.
     */
    Object exportToPath(String filePath, Continuation $completion);

    Object importFromFile(File file, Continuation $completion);
}
