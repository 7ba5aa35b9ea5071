/*
 * Gives one entry point for menu data and forwards each request to one of three collaborators: the
 * local DAO for the cached menu, one remote repository for named dynamic menus, and another for
 * the remote menu. It holds only those references and adds no caching or merging of its own.
 */
package app.menu;

import androidx.lifecycle.LiveData;

import java.util.List;

import resource.Resource;
import app.db.MenuDao;
import app.remote.RemoteMenuRepository;
import app.thl.ThlRemoteMenuRepository;
import nz.co.zenteto.menu.model.DynamicMenuItem;
import nz.co.zenteto.menu.model.Menu;
import nz.co.zenteto.menu.model.RemoteMenu;

public final class MenuRepository {

    private final MenuDao menuDao;
    private final ThlRemoteMenuRepository thlRemoteRepository;
    private final RemoteMenuRepository remoteRepository;

    public MenuRepository(
            MenuDao menuDAO,
            ThlRemoteMenuRepository thlRemoteMenuRepository,
            RemoteMenuRepository remoteMenuRepository) {
        this.menuDao = menuDAO;
        this.thlRemoteRepository = thlRemoteMenuRepository;
        this.remoteRepository = remoteMenuRepository;
    }

    public final LiveData<Resource<List<List<DynamicMenuItem>>>> getDynamicMenu(String name) {
        return this.remoteRepository.getMenu(name);
    }

    public final Menu getCachedMenu() {
        return this.menuDao.loadMenu();
    }

    public final LiveData<Resource<RemoteMenu>> getRemoteMenu() {
        // The raw cast adapts the collaborator's return type to this method's LiveData signature.
        return (LiveData) this.thlRemoteRepository.getMenu(null);
    }
}
