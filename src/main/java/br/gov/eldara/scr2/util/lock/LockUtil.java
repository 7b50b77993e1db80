package br.gov.eldara.scr2.util.lock;

import br.gov.eldara.scr2.util.lock.excecao.ExcecaoLockAtivo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitária para as operações envolvendo LOCK.
 *  
 *
 */
public class LockUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(LockUtil.class);
	
	public static final String PADRAO_NOME_LOCK = "%s.lck";
	
	// Arquivos de lock tomados nesta JVM. Para um deles não se abre outro canal: fechá-lo soltaria
	// também o lock do sistema que o primeiro canal segura.
	private static final Set<File> LOCKS_NESTA_JVM = ConcurrentHashMap.newKeySet();
	
	private FileChannel canal = null;
	private FileLock lock = null;	
	private String token;
	private File arquivoLock;
	
	public LockUtil(String diretorio, String token) {
		this.token = token;
		String nomeLock = String.format(PADRAO_NOME_LOCK, token);
		// The lock file is diretorio/token.lck, so every instance built with the same directory
		// and token shares it.
		this.arquivoLock = new File(diretorio + '/' + nomeLock);
	}

	private void fecharCanal() {
		try {
			this.canal.close();
		} catch (IOException e) {
			LOGGER.warn("criar :: Erro --> {}", e.getLocalizedMessage());
		}
	}

	public boolean existe() {
		return this.arquivoLock.exists();
	}
	
	public void limpar() throws ExcecaoLockAtivo {
		if(this.arquivoLock.exists()) {
			try (FileChannel canal = new RandomAccessFile(arquivoLock, "rw").getChannel()) {
				// tryLock returns null when another process holds the lock. In that case the file
				// is left in place and ExcecaoLockAtivo is thrown.
				this.lock = canal.tryLock();
				if(this.lock == null) throw new ExcecaoLockAtivo();
				// Apaga e marca como encerrado ainda sob o lock, como fechar.
				Files.delete(this.arquivoLock.toPath());
				canal.write(ByteBuffer.wrap(new byte[] {1}), 0);
				lock.release();
			} catch (FileNotFoundException e) {
				LOGGER.info("limpar :: Não há lock para o token {}", this.token);	
			} catch (IOException e) {
				LOGGER.error("limpar :: Erro --> {}", e.getLocalizedMessage());
				LOGGER.error("limpar :: trace", e);
			}
		} else {
			LOGGER.info("limpar :: Não há lock para o token {}", this.token);
		}
	}
	
	public void criar() throws ExcecaoLockAtivo {
		if(!this.arquivoLock.exists()) {
			try {
				this.arquivoLock.createNewFile();
				// deleteOnExit removes the file at normal JVM exit even if fechar is never called.
				this.arquivoLock.deleteOnExit();
			} catch (IOException e) {
				LOGGER.warn("criar :: Erro ao criar arquivo de lock");
			}
		}

		if (!LOCKS_NESTA_JVM.add(this.arquivoLock.getAbsoluteFile())) {
			LOGGER.warn("criar :: Lock ativo para o token {}", this.token);
			throw new ExcecaoLockAtivo();
		}

		try {
			this.canal = new RandomAccessFile(arquivoLock, "rw").getChannel();
			// lock blocks until another process releases the file. A lock already held in this JVM
			// raises OverlappingFileLockException instead, which is reported as ExcecaoLockAtivo.
			// The channel stays open in canal so the lock lasts until fechar.
			this.lock = canal.lock();
			// Arquivo com conteúdo foi apagado por quem segurava o lock (ver fechar): solta-o e toma
			// o lock no arquivo do caminho.
			if(canal.size() > 0) {
				fecharCanal();
				LOCKS_NESTA_JVM.remove(this.arquivoLock.getAbsoluteFile());
				criar();
			}
		} catch (FileNotFoundException e) {
			LOGGER.info("criar :: Não há lock para o token {}", this.token);
			LOCKS_NESTA_JVM.remove(this.arquivoLock.getAbsoluteFile());
			throw new ExcecaoLockAtivo();
		} catch(OverlappingFileLockException e) {
			LOGGER.warn("criar :: Lock ativo para o token {}", this.token);
			LOCKS_NESTA_JVM.remove(this.arquivoLock.getAbsoluteFile());
			throw new ExcecaoLockAtivo();
		} catch (IOException e) {
			LOGGER.error("criar :: Erro --> {}", e.getLocalizedMessage());
			LOGGER.error("criar :: trace", e);
			fecharCanal();
			LOCKS_NESTA_JVM.remove(this.arquivoLock.getAbsoluteFile());
			throw new ExcecaoLockAtivo();
		}
	}
	
	public void fechar() {
		boolean apagado = false;
		if(this.lock != null) {
			try {
				// Apaga o arquivo ainda sob o lock e marca-o com um byte de encerrado: quem espera em
				// lock() neste arquivo já sem nome o vê com conteúdo (ver criar). Onde não se apaga
				// arquivo aberto (Windows), apaga-se como antes, depois de fechar o canal.
				apagado = lock.isValid() && this.arquivoLock.delete();
				if(apagado) canal.write(ByteBuffer.wrap(new byte[] {1}), 0);
				lock.release();
			} catch (IOException e) {
				LOGGER.warn("fechar :: Erro --> {}", e.getLocalizedMessage());
			}
		}
		
		if(this.canal != null) {
			try {
				canal.close();
			} catch (IOException e) {
				LOGGER.warn("fechar :: Erro --> {}", e.getLocalizedMessage());
			}		
		}
		
		try {
			if(!apagado) Files.delete(this.arquivoLock.toPath());
		} catch (IOException e) {
			LOGGER.warn("fechar :: Erro --> {}", e.getLocalizedMessage());
		}
		LOCKS_NESTA_JVM.remove(this.arquivoLock.getAbsoluteFile());
	}
	
}
